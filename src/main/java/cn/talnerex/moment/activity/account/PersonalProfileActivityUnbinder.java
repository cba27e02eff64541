/*
 * Undoes the view bindings of a PersonalProfileActivity. unbind works once and then throws
 * IllegalStateException, because target is nulled after the first call.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class PersonalProfileActivityUnbinder<T extends PersonalProfileActivity> implements Unbinder {
  private T target;

  View avatarView;

  View nameView;

  View birthdayView;

  View submitView;

  View genderView;

  protected PersonalProfileActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    unbindViews(target);

    this.target = null;
  }

  /**
   * nameView is cast to TextView because its binding is text-change based rather than a click
   * listener. genderView has only its listener cleared, and mGenderSelectView has only its field
   * cleared.
   */
  protected void unbindViews(T target) {
    avatarView.setOnClickListener(null);
    target.mAvatarView = null;
    ((TextView) nameView).addTextChangedListener(null);
    target.mNameView = null;
    birthdayView.setOnClickListener(null);
    target.mBirthdayView = null;
    target.mGenderSelectView = null;
    submitView.setOnClickListener(null);
    target.mSubmitView = null;
    genderView.setOnClickListener(null);
  }
}
