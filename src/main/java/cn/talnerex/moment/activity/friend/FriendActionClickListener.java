/*
 * Click listener for one row's action button, holding that row's adapter and Contact. A click
 * calls FriendListAdapter.sendRequest with that contact and the clicked view.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import cn.talnerex.moment.model.Contact;

final class FriendActionClickListener implements View.OnClickListener {
  private final FriendListAdapter adapter;
  private final Contact item;

  private FriendActionClickListener(FriendListAdapter adapter, Contact item) {
    this.adapter = adapter;
    this.item = item;
  }

  /**
   * bindViewHolder calls this once for each non-friend row it binds, so each bind creates a new
   * listener.
   */
  public static View.OnClickListener create(FriendListAdapter adapter, Contact item) {
    return new FriendActionClickListener(adapter, item);
  }

  @Override
  public void onClick(View view) {
    adapter.sendRequest(item, view);
  }
}
