/*
 * Binds SearchFriendInfo results into rows of the layout passed to SimpleRecyclerAdapter and
 * routes taps back to SearchFriendActivity. Each row loads its avatar and name by user id. Its add
 * button is hidden for the logged-in user. Add taps reach the activity's onResultClick, and row
 * taps open the user's space.
 */
package cn.talnerex.moment.activity.friend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.account.SpaceActivity;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.model.SearchFriendInfo;
import cn.talnerex.moment.view.adapter.CachedViewHolder;
import cn.talnerex.moment.view.adapter.SimpleRecyclerAdapter;

class SearchFriendAdapter extends SimpleRecyclerAdapter<SearchFriendInfo> {
    final SearchFriendActivity activity;

    SearchFriendAdapter(SearchFriendActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override // cn.talnerex.moment.view.adapter.SimpleRecyclerAdapter
    protected void bindItem(CachedViewHolder holder, SearchFriendInfo item) {
        Avatar.load(this.activity, item.getUserId(), (ImageView) holder.findView(R.id.img_avatar));
        UserInfo.showUser(item.getUserId(), holder.findTextView(R.id.txt_name_view));
        TextView actionView = holder.findTextView(R.id.txt_search_friend_action);
        // No add button for the logged-in user
        if (item.getUserId() == SessionManager.getDefaultInstance().getLoginUserId()) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
        }
        // Both branches set the action view's listener, text and enabled state, so each bind
        // overwrites whatever the previous item left on this row.
        if (item.isFriend()) {
            actionView.setEnabled(false);
            actionView.setText(R.string.new_friend_agreed);
            holder.getItemView().setOnClickListener(null);
            actionView.setOnClickListener(null);
        } else {
            actionView.setOnClickListener(AddFriendClickListener.create(this, item));
            actionView.setText(R.string.add_friend);
            actionView.setEnabled(true);
        }
        // This listener is set last and unconditionally, so every row ends with it on
        // holder.itemView, whether or not the user is a friend.
        holder.itemView.setOnClickListener(OpenSpaceClickListener.create(this, item));
    }

    /**
     * Only the item is passed on to the activity.
     */
    void onAddFriendClick(SearchFriendInfo item, View v) {
        this.activity.onResultClick(item);
    }


    void openProfile(SearchFriendInfo item, View v) {
        SpaceActivity.start(this.activity, item.getUserId());
    }
}
