/*
 * Source for the add-friend list. On subscription it loads friend contacts through
 * SessionManager's contact manager and hands the list to the subscriber. It returns without
 * loading when subscriber.c() is true; otherwise it calls d(), then a(contacts), then a_().
 */
package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.model.Contact;

import java.util.List;

class FriendListOnSubscribe implements f.d_2<List<Contact>> {
  final AddFriendListActivity activity;

  FriendListOnSubscribe(AddFriendListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(f.l<? super List<Contact>> subscriber) {
    if (subscriber.c()) {
      return;
    }
    subscriber.d();
    // The load runs on whichever thread performs the subscription, because this class picks no
    // scheduler itself.
    List<Contact> contacts = SessionManager.getCore().getDataManager().getContactManager()
        .loadFriendContacts();
    subscriber.a(contacts);

    subscriber.a_();
  }
}
