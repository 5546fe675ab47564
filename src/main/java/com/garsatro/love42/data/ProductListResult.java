/*
 * Result type whose data field wraps the product list inside a nested Products object.
 */
package com.garsatro.love42.data;

import com.garsatro.love42.core.TResult;
import com.garsatro.love42.data.base.Product;

import java.util.List;

public class ProductListResult extends TResult{

	public Products data;
	
	public class Products{
		public List<Product> products;
	}
	
}
