/*
 * Handles the outcome for one contact's friend request. It marks that Contact as a friend whatever
 * int arrives and refreshes the activity's list.
 */
package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.model.Contact;

class FriendActionCallback implements ResultCallback {
  final FriendListAdapter adapter;
  final Contact item;

  FriendActionCallback(FriendListAdapter adapter, Contact item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onResult(int result) {
    item.setFriend(true);
    // Goes through the activity's adapter field, so the next bind redraws the row with the
    // disabled "sent" button.
    adapter.activity.adapter.notifyDataSetChanged();
  }
}
