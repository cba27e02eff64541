package cn.talnerex.moment.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.account.FriendSearchInfo;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.model.MessageItem;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs a sticky-header list of mixed objects. The class of each item decides both its header and
 * its layout: MessageItem rows are recent messages, FriendSearchInfo rows are searched friends,
 * and any other object becomes a divider row. getView inflates a new view on every call and
 * reports clicks to the MomentActionListener when one is set.
 */
public class MomentListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Activity activity;
    /**
     * Holds any objects; setItems copies from the given list and treats null as empty.
     */
    private List<Object> items = new ArrayList<>();

    MomentActionListener itemClickListener;

    public MomentListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItemClickListener(MomentActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<Object> objects) {
        items.clear();
        if (objects != null)
            items.addAll(objects);
        this.notifyDataSetChanged();
    }



    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.divider_list_item, parent, false);
            holder = new HeaderHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        long headerId = getHeaderId(position);
        // getHeaderId returns only 1, 2 or 3, so every header gets a title.
        switch ((int)headerId) {
            case 1:
                holder.titleView.setText(R.string.recent_messages);
                break;
            case 2:
                holder.titleView.setText(R.string.searched_friends);
                break;
            case 3:
                holder.titleView.setText(R.string.no_more_items);
                break;
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Example: a String item is neither class and yields 3, giving the no-more-items header
        // and a divider row.
        Object object = getItem(position);
        return (object instanceof MessageItem) ? 1
                : (
                (object instanceof FriendSearchInfo) ? 2 : 3
        );
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // No bounds check, so a position out of range throws from List.get.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // Each case overwrites convertView with a freshly inflated view, so a view passed in for
        // reuse is not used.
        switch ((int)getHeaderId(pos)) {
            case 1:
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_item_layout, parent, false);
                MomentItemHolder holder1 = new MomentItemHolder(convertView);
                convertView.setTag(holder1);
                // Final, so the click listener captures this row's own item.
                final MessageItem item = (MessageItem)getItem(pos);
                Avatar.load(activity, item.getUserId(), holder1.avatarView);
                UserInfo.showUser(item.getUserId(), holder1.nameView);
                holder1.timeView.setText(item.getDateText());
                holder1.contentView.setText(item.getHighlightText());
                holder1.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onMomentClick(view, item);
                        }
                    }
                });
                break;
            case 2:
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_item_layout_with_hidden_view, parent, false);
                NotificationHolder holder = new NotificationHolder(convertView);
                convertView.setTag(holder);
                final FriendSearchInfo fsi = (FriendSearchInfo) getItem(pos);
                // Hidden and blank by default; only match types 2 and 3 show the label row.
                holder.labelContainer.setVisibility(View.GONE);
                CharSequence showName = fsi.getHighlightedShowName();
                int type = fsi.matchType();
                holder.labelView.setText("");
                // Type 1 shows the highlighted name as title; types 3 and 2 show it under a label.
                if (type == 1) {
                    holder.titleView.setText(showName);
                } else {
                    // Any other match type gets the plain show name with no label.
                    holder.titleView.setText(fsi.getShowName());
                    // Type 3 labels the highlighted text as mobile; type 2 labels it as email.
                    if (type == 3) {
                        holder.labelContainer.setVisibility(View.VISIBLE);
                        holder.labelView.setText(R.string.label_mobile);
                        holder.detailView.setText(showName);
                    }
                    if (type == 2) {
                        holder.labelContainer.setVisibility(View.VISIBLE);
                        holder.labelView.setText(R.string.label_email);
                        holder.detailView.setText(showName);
                    }
                }
                Avatar.load(activity, fsi.getUserId(), holder.avatarView);
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onNotificationClick(view, fsi);
                        }
                    }
                });
                break;
            case 3:
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.divider_item_layout, parent, false);
                // The divider row binds nothing of its own and only keeps a holder in its tag.
                ButterKnifeHolder holder3 = new ButterKnifeHolder(convertView);
                convertView.setTag(holder3);
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three layouts used in getView.
        return 3;
    }



}
