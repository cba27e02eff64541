/*
 * Debounced click listener that calls SettingActivity.onBlackListClick from doClick. Quick
 * repeated taps are collapsed into one by the DebouncingOnClickListener base.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingBlackListClick extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingBlackListClick(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View paramView) {
      activity.onBlackListClick();
    }
}
