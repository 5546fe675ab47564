/*
 * Pair of product links; DetailLayout loads appUrl into its web view.
 */
package com.garsatro.love42.data.base;

public class UrlInfo {
	
	public String pcUrl;
	public String appUrl;
}
