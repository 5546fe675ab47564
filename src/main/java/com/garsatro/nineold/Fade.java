/*
 * Fades a view in or out by animating its alpha over the given duration, inside the AnimatorSet
 * that BaseAnim creates for each call.
 */
package com.garsatro.nineold;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Fade extends BaseAnim {

	@Override
	protected void setupAnimation(View target, long duration) {
		getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "alpha", 0, 1).setDuration(duration));
	}

	@Override
	protected void reverseAnimation(View target, long duration) {
		getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "alpha", 1, 0).setDuration(duration));
	}
}
