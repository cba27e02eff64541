/*
 * Attaches AddFriendGuideActivity's confirm handler to its continue button, which must exist in
 * the layout, and keeps that button on the returned unbinder.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class AddFriendGuideActivity$$ViewBinder<T extends AddFriendGuideActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AddFriendGuideActivityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.continue_btn, "method 'onConfirmClick'");
    viewBinding.confirmButton = view;
    view.setOnClickListener(new AddFriendGuideConfirmListener(this, target));
    return viewBinding;
  }

  /**
   * Overridable hook that chooses which unbinder bind fills.
   */
  protected AddFriendGuideActivityUnbinder<T> createUnbinder(T target) {
    return new AddFriendGuideActivityUnbinder(target);
  }
}
