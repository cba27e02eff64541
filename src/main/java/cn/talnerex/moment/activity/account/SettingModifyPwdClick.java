/*
 * Debounced click listener that calls SettingActivity.onModifyPwdClick from doClick. Rapid repeat
 * taps are absorbed by the DebouncingOnClickListener base class.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingModifyPwdClick extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingModifyPwdClick(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View paramView) {
      activity.onModifyPwdClick();
    }
}
