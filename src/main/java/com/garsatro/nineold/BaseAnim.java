package com.garsatro.nineold;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * An animation and its reverse on a view. Each start or reverse builds a new AnimatorSet, so one
 * instance can serve many views.
 */
public abstract class BaseAnim {

	private AnimatorSet mAnimatorSet;

	public AnimatorSet getAnimatorSet() {
		return mAnimatorSet;
	}

	protected abstract void setupAnimation(View target, long duration);

	protected abstract void reverseAnimation(View target, long duration);

	/**
	 * Returns the duration in ms.
	 */
	public long start(View target, long duration) {
		mAnimatorSet = new AnimatorSet();
		setupAnimation(target, duration);
		mAnimatorSet.start();
		return duration;
	}

	/**
	 * Returns the duration in ms.
	 */
	public long reverse(View target, long duration) {
		mAnimatorSet = new AnimatorSet();
		reverseAnimation(target, duration);
		mAnimatorSet.start();
		return duration;
	}
}
