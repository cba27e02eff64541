/*
 * Routes a click through Butter Knife's DebouncingOnClickListener to
 * ResetPasswordActivity.onClearNumber. The clicked view is ignored, and quick repeat taps are
 * filtered by the base class.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordClearNumberClick extends DebouncingOnClickListener {
    final ResetPasswordActivity$$ViewBinder binder;
    final ResetPasswordActivity activity;

    ResetPasswordClearNumberClick(ResetPasswordActivity$$ViewBinder binder, ResetPasswordActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View paramView) {
      activity.onClearNumber();
    }
}
