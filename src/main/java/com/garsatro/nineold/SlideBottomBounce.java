package com.garsatro.nineold;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * The bottom twin of SlideTopBounce: in from below its height with a small bounce, out the same
 * way.
 */
public class SlideBottomBounce extends BaseAnim {

	@Override
	protected void setupAnimation(View target, long duration) {
		getAnimatorSet().playTogether(
				ObjectAnimator.ofFloat(target, "translationY", target.getHeight(), 10, 20, 5, 10, 0).setDuration(duration));
	}

	@Override
	protected void reverseAnimation(View target, long duration) {
		getAnimatorSet().playTogether(
				ObjectAnimator.ofFloat(target, "translationY", 0, 10, 5, target.getHeight()).setDuration(duration));
	}
}
