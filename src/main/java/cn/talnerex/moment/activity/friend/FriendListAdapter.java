/*
 * Adapter for the add-friend list. Each row shows a contact's name, phone number and an action
 * button whose state follows Contact.isFriend. Tapping the button of a non-friend goes through
 * FriendActionClickListener to sendRequest. sendRequest opens the remark dialog with a
 * FriendActionCallback, which marks the contact as a friend and refreshes the list. Every row sits
 * under one shared sticky header.
 */
package cn.talnerex.moment.activity.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talnerex.moment.R;
import cn.talnerex.moment.model.Contact;
import cn.talnerex.moment.util.FriendRepository;
import cn.talnerex.moment.view.adapter.SimpleListAdapter;
import cn.talnerex.moment.view.adapter.SparseArrayViewHolder;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

class FriendListAdapter extends SimpleListAdapter<Contact> implements
    StickyListHeadersAdapter {
  final AddFriendListActivity activity;

  public FriendListAdapter(AddFriendListActivity activity, Context context, int resource) {
    super(context, resource);
    this.activity = activity;
  }

  @Override
  protected void bindViewHolder(SparseArrayViewHolder holder, int position, Contact item) {
    holder.setText2(R.id.contact_name, item.getName());
    holder.setText2(R.id.phone_number, item.getPhoneNumber());
    TextView actionButton = (TextView) holder.findView(R.id.action_btn);
    // The button is re-enabled first because a recycled row view may still be disabled from an
    // earlier friend row.
    actionButton.setEnabled(true);
    if (item.isFriend()) {
      actionButton.setText(R.string.friend_button_sent);
      // A friend row shows the sent label on a disabled button. No new listener is attached in
      // this branch.
      actionButton.setEnabled(false);
    } else {
      actionButton.setText(R.string.friend_button_add);
      // The listener captures this exact Contact, so the callback later updates the contact that
      // was tapped, not whichever one the view shows by then.
      actionButton.setOnClickListener(FriendActionClickListener.create(this, item));
    }
  }

  final void sendRequest(Contact item, View view) {
    ResultCallback callback = new FriendActionCallback(this, item);
    // The dialog gets the contact's user id and the activity as its host. The row changes only
    // when FriendActionCallback.onResult runs, not here.
    FriendRepository.showRemarkDialog(item.getUserId(), activity, callback);
  }

  @Override
  public View getHeaderView(int position, View convertView, ViewGroup parent) {
    FriendViewHolder holder;
    // Standard recycling: a header view is inflated and its FriendViewHolder stored in the tag
    // only when no convertView is supplied. Reused views read the holder back from the tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.friend_item_header, parent, false);
      holder = new FriendViewHolder(this);
      holder.textView = (TextView) convertView
          .findViewById(R.id.textView);
      convertView.setTag(holder);
    } else {
      holder = (FriendViewHolder) convertView.getTag();
    }
    holder.textView.setText(R.string.contact_header_title);
    return convertView;
  }

  @Override
  public long getHeaderId(int position) {
      // Returning 0 for every position places all rows under one header titled
      // contact_header_title.
      return 0;
  }
}
