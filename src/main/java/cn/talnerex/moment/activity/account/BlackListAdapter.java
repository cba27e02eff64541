/*
 * Fills each blacklist row with the blocked user's name and avatar, both looked up by user id, and
 * turns a long press into the activity's remove dialog for that user.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.model.BlackUserInfo;
import cn.talnerex.moment.view.adapter.CachedViewHolder;
import cn.talnerex.moment.view.adapter.SimpleRecyclerAdapter;

class BlackListAdapter extends SimpleRecyclerAdapter<BlackUserInfo>{

    final BlackListActivity activity;

    BlackListAdapter(BlackListActivity activity, Context context, int resId) {
        super(context, resId);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CachedViewHolder holder, BlackUserInfo item) {
        TextView usernameView = holder.findView(R.id.tv_username);
        UserInfo.showUser(item.getUserId(), usernameView);
        ImageView imageView = holder.findView(R.id.iv_icon);
        Avatar.load(activity, item.getUserId(), imageView);
        // Resetting the height on every bind keeps a recycled row from keeping any fixed height it
        // had before.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A new listener per bind captures the current item, so a recycled row acts on the user it
        // now shows, not the one it showed before.
        holder.itemView.setOnLongClickListener(BlackListLongClickListener.create(this, item));
    }

    boolean onItemLongClick(BlackUserInfo item, View v) {
        activity.showRemoveDialog(item.getUserId());
        // Returning false reports the long press as not consumed.
        return false;
    }
}
