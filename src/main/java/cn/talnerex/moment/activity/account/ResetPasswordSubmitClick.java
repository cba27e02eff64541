/*
 * Debounced click listener that calls ResetPasswordActivity.onClick from doClick and ignores the
 * clicked view. DebouncingOnClickListener lets one click through per burst of rapid taps.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordSubmitClick extends DebouncingOnClickListener {
    final ResetPasswordActivity$$ViewBinder binder;
    final ResetPasswordActivity activity;

    ResetPasswordSubmitClick(ResetPasswordActivity$$ViewBinder binder, ResetPasswordActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View paramView) {
      activity.onClick();
    }
}
