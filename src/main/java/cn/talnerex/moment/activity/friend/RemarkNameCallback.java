/*
 * Receives the user fetched for a new-friend row whose name was empty, and writes the name into
 * both the request and the row. The name field holds the remark captured at bind time, not the
 * user's name. Text-only results to bindText are ignored.
 */
package cn.talnerex.moment.activity.friend;

import android.widget.TextView;

import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.ViewTarget;
import cn.talnerex.moment.util.StringUtils;

class RemarkNameCallback extends ViewTarget<TextView> {
    final NewFriendAdapter adapter;
    final FriendRequestItem request;
    final NewFriendViewHolder holder;
    final String name;

    RemarkNameCallback(NewFriendAdapter adapter, TextView nameView, FriendRequestItem item, NewFriendViewHolder holder, String name) {
        super(nameView);
        this.adapter = adapter;
        this.request = item;
        this.holder = holder;
        this.name = name;
    }

    @Override
    public void bindText(TextView view, CharSequence text) {

    }

    @Override
    public void bindUser(TextView view, UserInfo userInfo) {
        String name = userInfo.getName();
        this.request.setName(name);
        // The flag is set even when the fetched name is empty, so the adapter never fetches it
        // again for this item.
        this.request.setNameLoaded(true);
        this.holder.nameView.setText(name);
        // For example, remark Bob with fetched name Alice gives Alice and (Bob). If the fetched
        // name is empty, the remark view keeps the bare remark set during binding.
        if (!StringUtils.isEmpty(name)) {
            if (StringUtils.isEmpty(this.name)) {
                this.holder.remarkView.setText("");
                return;
            }
            this.holder.remarkView.setText("(" + this.name + ")");
        }
    }

}
