/*
 * Click listener that calls onCompleteClick on its BindPhoneCompleteActivity; as a
 * DebouncingOnClickListener its work goes in doClick, and the base class filters rapid repeat
 * clicks.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneCompleteClickListener extends DebouncingOnClickListener {
    final BindPhoneCompleteActivity$$ViewBinder binder;
    final BindPhoneCompleteActivity activity;

    BindPhoneCompleteClickListener(BindPhoneCompleteActivity$$ViewBinder binder, BindPhoneCompleteActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onCompleteClick();
    }
}
