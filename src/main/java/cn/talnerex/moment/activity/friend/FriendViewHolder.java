/*
 * Holds the header TextView that FriendListAdapter.getHeaderView caches in a header view's tag.
 */
package cn.talnerex.moment.activity.friend;

import android.widget.TextView;

class FriendViewHolder {
  TextView textView;

  final FriendListAdapter adapter;

  FriendViewHolder(FriendListAdapter adapter) {
    this.adapter = adapter;
  }
}
