/*
 * Holds one shared instance each of two animations for callers to reuse.
 */
package com.garsatro.nineold;

/**
 * Shared animation instances.
 */
public class Anim {

	public static final BaseAnim SlideBottomBounce = new SlideBottomBounce();
	public static final BaseAnim Fade = new Fade();
}
