/*
 * Callbacks from MomentListAdapter for a tap on a searched-friend row or on a recent-message row.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

import cn.talnerex.moment.activity.account.FriendSearchInfo;
import cn.talnerex.moment.model.MessageItem;

public interface MomentActionListener {

    void onNotificationClick(View itemView, FriendSearchInfo notification);

    void onMomentClick(View itemView, MessageItem moment);

}
