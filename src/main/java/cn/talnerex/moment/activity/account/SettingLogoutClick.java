/*
 * Debounced click listener whose doClick calls SettingActivity.onLogoutButtonClick and ignores the
 * view. DebouncingOnClickListener lets through one click per rapid burst.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingLogoutClick extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingLogoutClick(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View paramView) {
      activity.onLogoutButtonClick();
    }
}
