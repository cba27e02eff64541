/*
 * Debounced click listener that calls SettingActivity.onPhoneNumberItemClick from doClick. Fast
 * repeat taps are filtered out by DebouncingOnClickListener.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPhoneNumberClick extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingPhoneNumberClick(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View paramView) {
      activity.onPhoneNumberItemClick();
    }
}
