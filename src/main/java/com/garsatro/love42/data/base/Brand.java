/*
 * Brand record; ListLayout sends brandId with its requests, and MainLayout shows brandname beside
 * the logoPath image.
 */
package com.garsatro.love42.data.base;

public class Brand {

	public String brandId;
	public String brandname;
	public String brandurl;
	public String logourl;
	public String logoPath;
	public String hidden;
	public String agio;
	public String description;
}
