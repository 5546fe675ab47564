/*
 * Receives DoubleClickHelper.start's verdict, with one method run per click.
 */
package com.garsatro.utils;

public interface OnDoubleClickListener {

	public void onFirstClick();

	public void onSecondClick();
}
