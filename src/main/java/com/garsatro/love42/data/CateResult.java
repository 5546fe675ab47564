/*
 * Result type holding the subcategory list that ListLayout shows in its drawer.
 */
package com.garsatro.love42.data;

import com.garsatro.love42.core.TResult;
import com.garsatro.love42.data.base.Cate;

import java.util.List;

public class CateResult extends TResult{
	
	public List<Cate> data;
	
}
