/*
 * Three string constants naming API methods, the kind of value TApi takes as its method.
 */
package com.garsatro.love42.core;

public class F {

	public static final String API_STYLE = "style";
	public static final String API_PRODUCTLIST = "productList";
	public static final String API_BRAND = "brand";

}
