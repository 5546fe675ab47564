/*
 * Result type holding the brand list that MainLayout shows in its grid.
 */
package com.garsatro.love42.data;

import com.garsatro.love42.core.TResult;
import com.garsatro.love42.data.base.Brand;

import java.util.List;

public class BrandResult extends TResult{
	
	public List<Brand> data;
}
