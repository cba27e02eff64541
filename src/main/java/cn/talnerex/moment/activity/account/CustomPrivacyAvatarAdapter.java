/*
 * Adapter that shows CustomPrivacyActivity.savedPrivacyItems as avatar cells, reading the
 * activity's list directly. Tapping a cell removes that entry from the shared list, refreshes
 * every row, and tells the activity's main adapter to deselect the same friend.
 */
package cn.talnerex.moment.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.model.SelectableFriendInfo;

final class CustomPrivacyAvatarAdapter extends RecyclerView.Adapter<AvatarViewHolder> {
    final CustomPrivacyActivity activity;

    public CustomPrivacyAvatarAdapter(CustomPrivacyActivity activity) {
        this.activity = activity;
        // With stable ids on, RecyclerView identifies each row by the user id that getItemId
        // returns for its friend.
        this.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return activity.savedPrivacyItems.size();
    }

    @Override
    public long getItemId(int i) {
        return activity.savedPrivacyItems.get(i).getUserId();
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarViewHolder holder = new AvatarViewHolder(parent.getContext());
        holder.avatarView.setOnClickListener(AvatarItemClickListener.create(this, holder));
        return holder;
    }

    void removeItemAt(AvatarViewHolder holder, View v) {
        // getAdapterPosition returns -1 (NO_POSITION) when the row is already gone or a layout is
        // pending, so the check ignores such taps instead of removing the wrong index.
        int pos = holder.getAdapterPosition();
        if (pos >= 0) {
            SelectableFriendInfo info = activity.savedPrivacyItems.remove(pos);
            // This full-set refresh reaches observers through onChanged, which is the only
            // callback SubmitCountObserver handles.
            this.notifyDataSetChanged();
            // Deselects the removed entry so the main adapter's selection matches what is still
            // saved.
            activity.adapter.deselect(info);
        }
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int index) {
        SelectableFriendInfo info = activity.savedPrivacyItems.get(index);
        Avatar.load(activity, info.getUserId(), holder.avatarView);
    }
}
