/*
 * Holds the five views of one item_new_friend row. They are looked up once by id in the
 * constructor, so NewFriendAdapter and RemarkNameCallback can write to them directly. actionButton
 * is a TextView that serves as the accept or add button.
 */
package cn.talnerex.moment.activity.friend;

import android.support.v7.widget.ey;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talnerex.moment.R;

class NewFriendViewHolder extends ey {

    ImageView avatarView;

    TextView reasonView;

    TextView nameView;

    TextView actionButton;

    TextView remarkView;

    public NewFriendViewHolder(View view) {
        super(view);
        avatarView = (ImageView) view.findViewById(R.id.avatar_view);
        reasonView = (TextView) view.findViewById(R.id.txt_new_friend_reason);
        nameView = (TextView) view.findViewById(R.id.txt_name_view);
        actionButton = (TextView) view.findViewById(R.id.txt_new_friend_action);
        remarkView = (TextView) view.findViewById(R.id.txt_remark_view);
    }

}
