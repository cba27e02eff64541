/*
 * Butter Knife debounced click handler that routes clicks to ForgetPasswordActivity.onClearCode.
 * DebouncingOnClickListener calls doClick and suppresses rapid repeat clicks.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearCodeClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity$$ViewBinder binder;
    final ForgetPasswordActivity activity;

    ClearCodeClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClearCode();
    }
}
