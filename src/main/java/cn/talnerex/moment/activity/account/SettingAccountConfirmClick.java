/*
 * Debounced click listener that calls SettingAccountActivity.onConfirmClick from doClick. The
 * clicked view is unused, and rapid repeat taps are suppressed by DebouncingOnClickListener.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingAccountConfirmClick extends DebouncingOnClickListener {
    final SettingAccountActivity$$ViewBinder binder;
    final SettingAccountActivity activity;

    SettingAccountConfirmClick(SettingAccountActivity$$ViewBinder binder, SettingAccountActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View paramView) {
      activity.onConfirmClick();
    }
}
