/*
 * Grows a view vertically from nothing while fading it in, and shrinks and fades it out in
 * reverse. Both animators share one duration and run together.
 */
package com.garsatro.nineold;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class YZoom extends BaseAnim {

	@Override
	protected void setupAnimation(View target, long duration) {
		// scaleY 0 collapses the view to zero height at its pivot; alpha 0 hides it.
		getAnimatorSet().playTogether(
				ObjectAnimator.ofFloat(target, "scaleY", 0.0f, 1).setDuration(duration),
				ObjectAnimator.ofFloat(target, "alpha", 0, 1).setDuration(duration)
		);

	}

	@Override
	protected void reverseAnimation(View target, long duration) {
		getAnimatorSet().playTogether(
				ObjectAnimator.ofFloat(target, "scaleY", 1, 0).setDuration(duration),
				ObjectAnimator.ofFloat(target, "alpha", 1, 0).setDuration(duration)
		);
	}
}
