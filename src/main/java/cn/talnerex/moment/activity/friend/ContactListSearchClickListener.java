/*
 * Calls ContactListActivity.onSearchClick from doClick; extending DebouncingOnClickListener means
 * rapid repeat taps do not start the search twice.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactListSearchClickListener extends DebouncingOnClickListener {

    final ContactListActivity$$ViewBinder binder;
    final ContactListActivity activity;

    ContactListSearchClickListener(ContactListActivity$$ViewBinder binder, ContactListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSearchClick();
    }

}
