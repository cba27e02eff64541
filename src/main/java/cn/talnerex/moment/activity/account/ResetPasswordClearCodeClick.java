/*
 * Debounced click listener whose doClick calls ResetPasswordActivity.onClearCode. The base
 * DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordClearCodeClick extends DebouncingOnClickListener {
    final ResetPasswordActivity$$ViewBinder binder;
    final ResetPasswordActivity activity;

    ResetPasswordClearCodeClick(ResetPasswordActivity$$ViewBinder binder, ResetPasswordActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View paramView) {
      activity.onClearCode();
    }
}
