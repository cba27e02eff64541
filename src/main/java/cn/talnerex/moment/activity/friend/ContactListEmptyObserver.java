/*
 * Keeps ContactListActivity's empty view in step with its adapter: each data change shows
 * mEmptyView while adapter.isEmpty() is true and sets it to GONE, taking no layout space,
 * otherwise.
 */
package cn.talnerex.moment.activity.friend;

import android.database.DataSetObserver;
import android.view.View;

class ContactListEmptyObserver extends DataSetObserver {
	final ContactListActivity activity;

	ContactListEmptyObserver(ContactListActivity activity) {
		this.activity = activity;

	}

	public void onChanged() {
		super.onChanged();
		if(activity.adapter.isEmpty()) {
			activity.mEmptyView.setVisibility(View.VISIBLE);
		} else {
			activity.mEmptyView.setVisibility(View.GONE);
		}

	}
}
