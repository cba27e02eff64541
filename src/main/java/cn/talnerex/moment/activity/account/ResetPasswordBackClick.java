/*
 * Click listener that calls ResetPasswordActivity.onBackClick from doClick. Because it extends
 * Butter Knife's DebouncingOnClickListener, a burst of rapid taps triggers doClick only once.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordBackClick extends DebouncingOnClickListener {
    final ResetPasswordActivity$$ViewBinder binder;
    final ResetPasswordActivity activity;

    ResetPasswordBackClick(ResetPasswordActivity$$ViewBinder binder, ResetPasswordActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View paramView) {
      activity.onBackClick();
    }
}
