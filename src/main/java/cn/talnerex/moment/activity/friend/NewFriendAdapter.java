/*
 * Backs the new-friend list. It keeps its own list of FriendRequestItem, inflates item_new_friend
 * rows and fills each row from its item. A row's button ends in one of three states (agreed,
 * accept or add), and its listeners call back into acceptFriendRequest, sendFriendRequest and
 * openProfile here. Both the accept path, through FriendRequestSubscriber, and the send path,
 * through SendRequestCallback and onRequestSent, set the item's friend flag, so the next bind
 * shows the agreed state.
 */
package cn.talnerex.moment.activity.friend;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.dz;
import android.support.v7.widget.ey;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.util.FriendRepository;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class NewFriendAdapter extends dz {

    /**
     * setItems copies the given elements into this list instead of keeping the caller's list, so
     * later changes to the caller's list do not appear here.
     */
    private List<FriendRequestItem> friendRequests = new ArrayList();

    private Context context;
    private Activity hostActivity;
    final NewFriendActivity activity;

    /**
     * context is used to inflate rows and hostActivity to load avatars. activity serves the
     * repository calls, its adapter and bindUntilDestroy.
     */
    public NewFriendAdapter(NewFriendActivity newFriendActivity, Context context, Activity hostActivity) {
        this.activity = newFriendActivity;
        this.context = context;
        this.hostActivity = hostActivity;
    }

    public void clear() {
        this.friendRequests.clear();
        f();
    }

    public boolean isEmpty() {
        return this.friendRequests.isEmpty();
    }

    @Override
    public NewFriendViewHolder b(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void a(ey holder, int i) {
        bindViewHolder((NewFriendViewHolder) holder, i);
    }

    public NewFriendViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_new_friend, parent, false);
        return new NewFriendViewHolder(view);
    }

    public void bindViewHolder(NewFriendViewHolder holder, int position) {
        position = holder.e();
        FriendRequestItem item = getItem(position);
        Avatar.load(this.hostActivity, item.getUserId(), holder.avatarView);
        String name = item.getName();
        String remarkName = item.getContactName();
        // When a name is present, the remark appears in parentheses beside it. For example, name
        // Alice with remark Bob gives Alice and (Bob); with no remark, the remark view is blanked.
        if (!StringUtils.isEmpty(name)) {
            if (StringUtils.isEmpty(remarkName)) {
                holder.remarkView.setText("");
            } else {
                holder.remarkView.setText("(" + remarkName + ")");
            }
            holder.nameView.setText(name);
        } else {
            // When the name is empty, the bare remark takes its place until RemarkNameCallback
            // supplies the name. Once a fetch has returned, nameLoaded prevents another one.
            holder.remarkView.setText(remarkName);
            holder.nameView.setText("");
            if (!item.getNameLoaded()) {
                // Name not known yet: fetch it and fill in the row when it arrives
                UserInfo.loadUser(item.getUserId(), new RemarkNameCallback(this, holder.nameView, item, holder, remarkName), "");
            }
        }
        boolean isFriend = item.isFriend();
        // These defaults are set first because only the agreed branch disables the button, and
        // that branch sets no listener. Without them, a holder last bound to another item would
        // keep that item's state.
        holder.actionButton.setEnabled(true);
        holder.actionButton.setOnClickListener(null);
        holder.reasonView.setVisibility(View.VISIBLE);
        if (isFriend) {
            holder.actionButton.setEnabled(false);
            holder.actionButton.setText(R.string.new_friend_agreed);
            holder.reasonView.setText("");
            holder.reasonView.setVisibility(View.GONE);
        } else if (item.getAddType() == 1) {
            String title = item.getContentOrDefault();
            holder.reasonView.setText(title);
            if (StringUtils.isEmpty(title)) {
                holder.reasonView.setVisibility(View.GONE);
            }
            holder.actionButton.setText(R.string.new_friend_accept);
            holder.actionButton.setOnClickListener(AcceptRequestClickListener.create(this, item, holder));
        } else {
            holder.reasonView.setText("");
            holder.reasonView.setVisibility(View.GONE);
            // Every other addType gets an add button. Its listener carries this row's position
            // forward to onRequestSent.
            holder.actionButton.setText(R.string.add_friend);
            holder.actionButton.setOnClickListener(SendRequestClickListener.create(this, item, position));
        }
        holder.a.setOnClickListener(OpenProfileClickListener.create(this, item));
    }

    /**
     * Blacklisted users only get a toast. Otherwise the request goes through
     * FriendRepository.sendFriendRequest, and the Boolean result reaches FriendRequestSubscriber,
     * which updates this item and row.
     */
    void acceptFriendRequest(FriendRequestItem item, NewFriendViewHolder holder, View v) {
        if (item.isBlackUser()) {
            ToastUtil.showToast(R.string.toast_user_in_black_list);
        } else {
            f.c_2.from(FriendRepository.sendFriendRequest(item.getUserId(), this.activity)).b(SchedulerUtils.getAppScheduler()).a(SchedulerUtils.getMainScheduler()).a(this.activity.bindUntilDestroy()).b(new FriendRequestSubscriber(this, item, holder));
        }
    }

    /**
     * Runs the same blacklist check, then shows a remark dialog through FriendRepository. The
     * dialog's result comes back through SendRequestCallback to onRequestSent.
     */
    void sendFriendRequest(FriendRequestItem item, int position, View v) {
        if (item.isBlackUser()) {
            ToastUtil.showToast(R.string.toast_user_in_black_list);
        } else {
            FriendRepository.showRemarkDialog(item.getUserId(), this.activity, SendRequestCallback.create(this, item, position));
        }
    }

    /**
     * Sets the friend flag and calls c on the activity's adapter with the position captured when
     * the row was bound.
     */
    void onRequestSent(FriendRequestItem item, int position, int i) {
        item.setFriend(true);
        this.activity.adapter.c(position);
    }

    void openProfile(FriendRequestItem item, View v) {
        FriendRepository.openSpace(this.activity, item.getUserId());
    }

    @Override
    public int a() {
        return this.friendRequests.size();
    }

    /**
     * A null list just leaves the adapter empty. In either case f() runs after the contents
     * change.
     */
    public void setItems(List<FriendRequestItem> requestItems) {
        this.friendRequests.clear();
        if (requestItems != null) {
            this.friendRequests.addAll(requestItems);
        }
        f();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1, as ArrayList.get
     * does.
     */
    public FriendRequestItem getItem(int position) {
        return this.friendRequests.get(position);
    }
}
