package com.garsatro.layout;

import android.view.LayoutInflater;
import android.view.View;

/**
 * One screen or popup. caller is the class name of whatever showed it.
 */
public interface ILayout {

	public View onAttach(LayoutInflater inflater);

	public void onDisplay(String caller, View view, int requestCode, Object... params);

	/**
	 * Returns the ms before the view may be taken away.
	 */
	public long onHide(String toHost);

	public void onDetach();
}
