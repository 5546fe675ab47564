/*
 * Slides a view down into place from above and back up out of view, building each direction as one
 * translationY animator in the set BaseAnim supplies.
 */
package com.garsatro.nineold;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SlideTopBounce extends BaseAnim
{

	@Override
	protected void setupAnimation(View target, long duration)
	{
		// Starts one view-width above rest, reaches -10, -20, -5 and -10, then settles at 0.
		getAnimatorSet().playTogether(
		        ObjectAnimator.ofFloat(target, "translationY", -target.getWidth(), -10, -20, -5, -10, 0).setDuration(duration));
	}

	@Override
	protected void reverseAnimation(View target, long duration)
	{
		getAnimatorSet().playTogether(
				ObjectAnimator.ofFloat(target, "translationY", 0 , -10 , -5, -target.getWidth()).setDuration(duration));
	}

}
