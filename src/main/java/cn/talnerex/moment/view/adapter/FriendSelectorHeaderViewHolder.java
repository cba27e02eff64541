package cn.talnerex.moment.view.adapter;

import android.view.View;
import android.widget.TextView;

import cn.talnerex.moment.R;

/**
 * Header holder. The layout must contain the text view, or titleView is null and setting the title
 * throws.
 */
class FriendSelectorHeaderViewHolder {
    final FriendSelectorAdapter adapter;
    TextView titleView;

    FriendSelectorHeaderViewHolder(FriendSelectorAdapter adapter, View itemView) {
        this.adapter = adapter;
        titleView = (TextView) itemView.findViewById(R.id.text);
    }
}
