/*
 * Clears a PersonalSpaceFragment's view bindings once. unbind nulls the title bar and profile view
 * fields and removes click listeners from eight stored views. Calling it again throws
 * IllegalStateException, because target is set to null only after clearBindings returns.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.Unbinder;

public class PersonalSpaceViewUnbinder<T extends PersonalSpaceFragment> implements Unbinder {
  private T target;

  View sixthView;

  View firstView;

  View thirdView;

  View secondView;

  View fifthView;

  View seventhView;

  View fourthView;

  View eighthView;

  protected PersonalSpaceViewUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearBindings(target);
    target = null;
  }

  /**
   * Nulling fields and removing listeners happen in one pass. All eight stored views are
   * dereferenced, so each must be set before unbind or this throws partway through.
   */
  protected void clearBindings(T target) {
    target.titleBar = null;

    firstView.setOnClickListener(null);
    target.mAvatarView = null;
    secondView.setOnClickListener(null);
    target.mNameView = null;
    target.mAccountView = null;
    target.mProgressBar = null;
    target.mLevelView = null;
    target.mPointsView = null;
    target.mCustomAccountContainer = null;

    thirdView.setOnClickListener(null);
    fourthView.setOnClickListener(null);
    fifthView.setOnClickListener(null);
    sixthView.setOnClickListener(null);
    seventhView.setOnClickListener(null);
    eighthView.setOnClickListener(null);
  }
}
