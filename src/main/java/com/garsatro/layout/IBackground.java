package com.garsatro.layout;

/**
 * The screen host under every layout: it gives the first layout and answers for the app as a
 * whole (back at the root, crashes).
 */
public interface IBackground {

	public ILayout onAttach();

	public void onDetach();

	public boolean onResume();

	/**
	 * Back pressed on the root layout: true keeps the app open, false closes it.
	 */
	public boolean onKeyBackHome();

	/**
	 * An uncaught exception: true restarts the app, false exits.
	 */
	public boolean onCrashException(Throwable ex);
}
