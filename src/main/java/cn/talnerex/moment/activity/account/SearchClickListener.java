/*
 * Butter Knife debounced click handler that routes clicks to GlobalSearchActivity.onClick.
 * DebouncingOnClickListener calls doClick and suppresses rapid repeat clicks.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final GlobalSearchActivity$$ViewBinder binder;
    final GlobalSearchActivity activity;

    SearchClickListener(GlobalSearchActivity$$ViewBinder binder, GlobalSearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
