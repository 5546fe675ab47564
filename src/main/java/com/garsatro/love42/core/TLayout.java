/*
 * Base for app layouts on AbsLayout. It finds views inside the layout's own view, takes its
 * activity from LayoutManager, and sets view visibility from either a Pref switch or a boolean.
 */
package com.garsatro.love42.core;

import android.app.Activity;
import android.view.View;

import com.garsatro.core.U;
import com.garsatro.layout.LayoutManager;
import com.garsatro.layout.view.AbsLayout;

public abstract class TLayout extends AbsLayout {

	@Override
	public void onDisplay(String fromHost, View container, int requestCode, Object... params) {
        super.onDisplay(fromHost, container, requestCode, params);
	}

    public <T extends View> T findViewById(int id) {
        return U.findViewById(getView(),id);
    }

    @Override
	public long onHide(String toHost) {
        return super.onHide(toHost);
	}

	@Override
	protected Activity getActivity() {
		return LayoutManager.getInstance().getActivity();
	}

	/**
	 * With the switch on, the view gets trueState. With it off, VISIBLE becomes INVISIBLE and any
	 * other trueState becomes VISIBLE; for example, trueState GONE with the switch off shows the
	 * view.
	 */
	public void setVisibility(String key,int id,int trueState){
		if(APP.getPref().getSwitch(key)){
			findViewById(id).setVisibility(trueState);
		}else{
			if(trueState== View.VISIBLE){
				findViewById(id).setVisibility(View.INVISIBLE);
			}else{
				findViewById(id).setVisibility(View.VISIBLE);
			}
		}
	}

	public void setVisibility(boolean state,int id,int trueState,int falseState){
		if(state){
			findViewById(id).setVisibility(trueState);
		}else{
			findViewById(id).setVisibility(falseState);
		}
	}

}
