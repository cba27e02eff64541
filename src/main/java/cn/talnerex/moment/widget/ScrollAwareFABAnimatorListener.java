/*
 * Keeps the behavior's animating flag true while a view property animation runs, and hides the
 * animated view when the animation ends.
 */
package cn.talnerex.moment.widget;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class ScrollAwareFABAnimatorListener implements ViewPropertyAnimatorListener {

	final ScrollAwareFABBehavior behavior;

	ScrollAwareFABAnimatorListener(ScrollAwareFABBehavior behavior) {

		this.behavior = behavior;
	}

	@Override
	public void onAnimationStart(View view) {

		behavior.animating = true;
	}

	@Override
	public void onAnimationCancel(View view) {

		behavior.animating = false;
	}

	@Override
	public void onAnimationEnd(View view) {

		behavior.animating = false;
		// Only an end hides the view; a cancel clears the flag but leaves visibility unchanged.
		view.setVisibility(View.GONE);
	}
}
