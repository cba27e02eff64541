/*
 * Butter Knife debounced click handler that routes clicks to ForgetPasswordActivity.doGetCode.
 * DebouncingOnClickListener calls doClick and suppresses rapid repeat clicks.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetCodeClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity$$ViewBinder binder;
    final ForgetPasswordActivity activity;

    GetCodeClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doGetCode();
    }
}
