/*
 * Finds the views of a searched-friend row once, at construction: the name title, avatar, label,
 * detail text and the label container that MomentListAdapter shows or hides.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talnerex.moment.R;


class NotificationHolder {

    View root;

    TextView titleView;

    ImageView avatarView;

    TextView labelView;

    TextView detailView;

    View labelContainer;

    public NotificationHolder(View view) {
        this.root = view;
        this.titleView = (TextView) view.findViewById(R.id.name);
        this.avatarView = (ImageView) view.findViewById(R.id.avatar);
        this.labelView = (TextView) view.findViewById(R.id.label);
        this.detailView = (TextView) view.findViewById(R.id.detail_view);
        this.labelContainer = view.findViewById(R.id.label_container);
    }
}
