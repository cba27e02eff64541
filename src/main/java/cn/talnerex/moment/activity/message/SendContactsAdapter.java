/*
 * Adapter over SendActivity.selectedFriends that binds one avatar per entry by userId. Count, ids
 * and binding all read the list directly on each call. Tapping an avatar removes that friend from
 * the list and deselects it in activity.adapter.
 */
package cn.talnerex.moment.activity.message;

import android.support.v7.widget.dz;
import android.support.v7.widget.ey;
import android.view.View;
import android.view.ViewGroup;

import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.model.SelectableFriendInfo;

final class SendContactsAdapter extends dz {

    final SendActivity activity;

    @Override
    public void a(ey holder, int position) {
        bindHolder((SendContactViewHolder) holder, position);
    }

    @Override
    public ey b(ViewGroup group, int viewType) {
        return createHolder(group, viewType);
    }

    SendContactsAdapter(SendActivity activity) {
        this.activity = activity;
        this.b(true);
    }

    @Override
    public int a() {
        return activity.selectedFriends.size();
    }

    @Override
    public long a(int position) {
        // The friend's userId serves as the item id for that position.
        return ((FriendInfo) activity.selectedFriends.get(position)).getUserId();
    }

    public SendContactViewHolder createHolder(ViewGroup group, int viewType) {
        SendContactViewHolder holder = new SendContactViewHolder(group.getContext());
        holder.avatar.setOnClickListener(SendContactRemoveListener.create(this, holder));
        return holder;
    }

    public void bindHolder(SendContactViewHolder holder, int position) {
        Avatar.load(activity, ((FriendInfo) activity.selectedFriends.get(position)).getUserId(), holder.avatar);
    }

    void removeContact(SendContactViewHolder holder, View view) {
        // A negative value from holder.e() skips the removal entirely instead of indexing the list
        // with it.
        int position = holder.e();
        if (position >= 0) {
            FriendInfo info = (FriendInfo) activity.selectedFriends.get(position);
            activity.selectedFriends.remove(info);
            f();
            // The cast assumes each entry in selectedFriends is a SelectableFriendInfo. The same
            // object just removed from the list is passed to deselect.
            activity.adapter.deselect((SelectableFriendInfo) info);
        }

    }
}
