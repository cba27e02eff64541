/*
 * Callback for a tapped friend row, with its view, list position and FriendInfo.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

import cn.talnerex.moment.model.FriendInfo;

public interface ItemClickListener {

    void onItemClick(View convertView, int position, FriendInfo friend);

}
