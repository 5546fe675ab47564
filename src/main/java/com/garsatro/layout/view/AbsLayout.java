/*
 * Base layout that inflates the getLayout() resource on attach, holds the view until detach, and
 * forwards clicks as view ids.
 */
package com.garsatro.layout.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.garsatro.core.U;
import com.garsatro.layout.LayoutManager;

public abstract class AbsLayout extends SimpleLayout implements View.OnClickListener{
	private View mView;
	@Override
	public void onDetach() {
		// Released before super's detach runs, so getView returns null afterwards.
		mView = null;
		super.onDetach();
	}
	
	protected Activity getActivity(){
		return LayoutManager.getInstance().getActivity();
	}
	
	protected void onAttach(View view){
		
	}
	
	@Override
	public View onAttach(LayoutInflater inflater) {
		int layout = getLayout();
		// Cleared first so a skipped or failed inflation never leaves the previous view in place.
		mView = null;
		if(U.notNull(layout)){
			// Inflated with no parent; the onAttach(View) hook runs only for a non-null view.
			mView = inflater.inflate(getLayout(), null);
			if(U.notNull(mView))
				onAttach(mView);
		}
		return mView;
	}
	
	protected View getView(){
		return mView;
	}
	
	public abstract int getLayout();
	

	@Override
	public void onClick(View view) {
		if(U.notNull(view))
			onClick(view.getId());
	}
	
	protected void onClick(int vid){}
}
