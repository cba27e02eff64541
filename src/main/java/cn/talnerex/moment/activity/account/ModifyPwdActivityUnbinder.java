package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

/**
 * Clears ModifyPwdActivity's bound fields and the save button's click listener. unbind works only
 * once: it nulls the target afterwards, so a repeat call throws IllegalStateException. saveButton
 * must be set before unbind.
 */
public class ModifyPwdActivityUnbinder<T extends ModifyPwdActivity> implements Unbinder {
  private T target;

  View saveButton;

  protected ModifyPwdActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.mOriginPwdView = null;
    target.mNewPwdView = null;
    target.mNewAgainPwdView = null;
    saveButton.setOnClickListener(null);
    target.mSaveBtn = null;
    target.mTitleBar = null;
  }
}
