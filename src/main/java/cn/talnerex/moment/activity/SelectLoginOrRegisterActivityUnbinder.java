/*
 * Tears down SelectLoginOrRegisterActivity's bindings by detaching click listeners from the five
 * stored views and nulling the activity's three view fields. Each view field must be set before
 * unbind, since unbindViews dereferences every one. unbind may run once; after that target is null
 * and another call throws IllegalStateException.
 */
package cn.talnerex.moment.activity;

import android.view.View;

import butterknife.Unbinder;

public class SelectLoginOrRegisterActivityUnbinder<T extends SelectLoginOrRegisterActivity> implements Unbinder {
  private T target;

  View loginView;

  View registerView;

  View agreementView;

  View qqLoginView;

  View wechatLoginView;

  protected SelectLoginOrRegisterActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    this.target = null;
  }

  protected void unbindViews(T target) {
    loginView.setOnClickListener(null);
    target.mLoginView = null;

    registerView.setOnClickListener(null);
    target.mRegisterView = null;

    agreementView.setOnClickListener(null);
    target.mAgreementView = null;

    // For these two views only the listeners are removed; no activity field is cleared here.
    qqLoginView.setOnClickListener(null);
    wechatLoginView.setOnClickListener(null);
  }
}
