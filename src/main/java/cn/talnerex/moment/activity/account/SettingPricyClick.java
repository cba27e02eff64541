/*
 * Debounced click listener that calls SettingActivity.onPricyCLick from doClick. The view argument
 * is unused, and rapid taps are collapsed by the base class.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPricyClick extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingPricyClick(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View paramView) {
      activity.onPricyCLick();
    }
}
