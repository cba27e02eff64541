/*
 * Finds the avatar, title, time and summary views of a message row once, at construction. It hides
 * the menu bar view at once, so message rows never show it.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talnerex.moment.R;


class MomentItemHolder {

    View root;

    ImageView avatarView;

    TextView nameView;

    TextView timeView;

    View hiddenView;

    TextView contentView;


    public MomentItemHolder(View view) {
        this.root = view;
        this.avatarView = (ImageView) view.findViewById(R.id.avatar_view);
        this.nameView = (TextView) view.findViewById(R.id.title_text);
        this.timeView = (TextView) view.findViewById(R.id.time);
        this.contentView = (TextView) view.findViewById(R.id.summary);
        this.hiddenView = view.findViewById(R.id.menu_bar);
        // The hide happens only here, so any code that needs the menu bar must make it visible
        // again itself.
        this.hiddenView.setVisibility(View.GONE);
    }
}
