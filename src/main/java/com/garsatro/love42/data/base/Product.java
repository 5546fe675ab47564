/*
 * Product record with every value held as a string; ListLayout shows product_img, product_name and
 * shop_price, and DetailLayout loads url_info.appUrl in a web view.
 */
package com.garsatro.love42.data.base;

import java.util.List;

public class Product {
	public String product_id;
	public String brandId;
	public String cat_id;
	public String product_smallImg;
	public String market_price;
	public String shop_price;
	public String product_img;
	public String product_name;
	public UrlInfo url_info;
	public String stock_num;
	public String isShowUlr;
	public List<String> seo_keyword;
}
