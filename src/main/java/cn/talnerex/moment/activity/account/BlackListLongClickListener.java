/*
 * Pairs an adapter with one BlackUserInfo so a long press on a row calls the adapter's
 * onItemLongClick for that item; its boolean, false in BlackListAdapter, is returned as the
 * consumed flag.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import cn.talnerex.moment.model.BlackUserInfo;

final class BlackListLongClickListener implements android.view.View.OnLongClickListener {

    private final BlackListAdapter adapter;

    private final BlackUserInfo item;

    private BlackListLongClickListener(BlackListAdapter adapter, BlackUserInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnLongClickListener create(BlackListAdapter adapter, BlackUserInfo item) {
        return new BlackListLongClickListener(adapter, item);
    }

    @Override
    public boolean onLongClick(View v) {
        return adapter.onItemLongClick(item, v);
    }
    
}
