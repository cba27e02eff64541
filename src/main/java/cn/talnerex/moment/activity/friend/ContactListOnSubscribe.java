/*
 * On subscription, loads synced contacts from the session's contact DAO and passes the list to the
 * subscriber's a, but only when subscriber.c() is false; the load runs on whichever thread calls
 * a.
 */
package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.core.SessionManager;

import java.util.List;

class ContactListOnSubscribe implements f.d_2<List<cn.talnerex.moment.model.Contact>> {
	final ContactListActivity activity;

	ContactListOnSubscribe(ContactListActivity activity) {
		this.activity = activity;

	}

	@Override
	public void a(f.l<? super List<cn.talnerex.moment.model.Contact>> subscriber) {
		if(!subscriber.c()) {
			subscriber.d();
			List<cn.talnerex.moment.model.Contact> value = SessionManager.getCore().getDaoManager().getContactDao().loadSyncedContacts();
			subscriber.a(value);
		}
	}
}
