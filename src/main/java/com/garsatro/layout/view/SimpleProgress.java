package com.garsatro.layout.view;

/**
 * The progress popup: it stays until PopupManager.hideProgress().
 */
public abstract class SimpleProgress extends SimpleLayout {

	/**
	 * Back pressed while it shows: true lets the back key hide it and nothing else, false lets
	 * the back key go on to the layouts.
	 */
	public boolean onGoBack() {
		return true;
	}
}
