/*
 * Subcategory entry; both layouts show subCateName and use subCateId to filter requests.
 */
package com.garsatro.love42.data.base;

public class Cate {
	
	public String subCateId;
	public String subCateName;
	public String goodsCount;
	
}
