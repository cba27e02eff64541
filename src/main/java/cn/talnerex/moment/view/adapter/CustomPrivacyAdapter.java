/*
 * Backs a sticky-header list of friends that the user ticks or unticks, keeping the selection as a
 * set of user ids plus an ordered list of the chosen entries. setItems copies the entries and
 * seeds the selection from each entry's own selected flag. getView draws checkboxes from the id
 * set, and a row click goes through toggle to select or deselect, which update both structures,
 * refresh the list and then call the listener. Rows are grouped under a best-friend header, a tags
 * header, or a header named by the first character of the search key or pinyin initials.
 */
package cn.talnerex.moment.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.talnerex.moment.R;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.model.SelectableFriendInfo;
import cn.talnerex.moment.util.PinyinUtils;
import cn.talnerex.moment.util.StringUtils;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CustomPrivacyAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final Activity activity;
    private List<SelectableFriendInfo> items = new ArrayList<>();
    private PrivacyCallback listener;
    /**
     * User ids currently selected; getView and isSelected read this rather than the entries' own
     * flags, so after setItems it alone decides what shows as checked.
     */
    private Set<Integer> selectedIds = new HashSet<>();
    private List<SelectableFriendInfo> selectedItems = new ArrayList<>();

    public CustomPrivacyAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    public List<SelectableFriendInfo> getItems() {
        return items;
    }

    public void setListener(PrivacyCallback listener) {
        this.listener = listener;
    }

    /**
     * Replaces the content and the selection entirely. A user id seen twice among selected entries
     * is added once, keeping the first entry. With null input the adapter is emptied and the
     * listener is not called; the list is refreshed in both cases.
     */
    public void setItems(List<SelectableFriendInfo> items) {
        this.items.clear();
        this.selectedIds.clear();
        this.selectedItems.clear();

        if (items != null) {
            this.items.addAll(items);

            for (SelectableFriendInfo item : items) {
                if (item.isSelected()) {
                    if (selectedIds.add(item.getUserId())) {
                        selectedItems.add(item);
                    }
                }
            }

            if (this.listener != null) {
                this.listener.onDone();
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public SelectableFriendInfo getEntry(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.from(convertView, parent);

        SelectableFriendInfo entry = getEntry(position);
        holder.mName.setText(entry.getRemarkLabel());

        // Captured now for the click handler; because select and deselect refresh the list, the
        // row is rebound with a fresh value after each click.
        boolean selected = isSelected(entry);
        holder.mCheckBox.setChecked(selected);

        Avatar.load(activity, entry.getUserId(), holder.mAvatar);
        holder.itemView.setOnClickListener(v -> toggle(selected, entry, v));

        return holder.itemView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        PrivacyViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.selectable_list_header, parent, false);
            holder = new PrivacyViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (PrivacyViewHolder) convertView.getTag();
        }

        long headerId = getHeaderId(position);
        // Ids 1 and 2 are the fixed groups from getHeaderId; any other id is a character code
        // shown as that character, so 122 shows "z", while 127 shows "#".
        switch ((int) headerId) {
            case 1:
                holder.nameView.setText(R.string.best_friend_t);
                break;

            case 2:
                holder.nameView.setText(R.string.user_tags);
                break;

            default:
                holder.nameView.setText(headerId == 127 ? "#" : String.valueOf(((char) headerId)));
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        SelectableFriendInfo item = getEntry(position);
        // Best friend is checked first, so an entry that is both a best friend and related goes
        // under header 1.
        if (item.isBestFriend()) {
            return 1;
        }

        if (item.isRelated()) {
            return 2;
        }

        String searchKey = item.getSearchKey();
        // A null or empty search key falls back to the pinyin initials of the remark label; the
        // header id is the first char, so key "wang" gives 119. If the chosen string is empty,
        // charAt(0) throws StringIndexOutOfBoundsException.
        String s = StringUtils.isNullOrEmpty(searchKey) ? PinyinUtils.getPinyinInitials(item.getRemarkLabel()) : searchKey;
        return s.charAt(0);
    }


    static class ViewHolder {
        @BindView(R.id.checkbox) CheckBox mCheckBox;
        @BindView(R.id.avatar) ImageView mAvatar;
        @BindView(R.id.name) TextView mName;

        View itemView;

        ViewHolder(ViewGroup parent) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.selectable_user_list_item, parent, false);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }

        /**
         * Reuses the holder stored as the tag of a recycled row; convertView must be a row made by
         * this class or the cast fails.
         */
        static ViewHolder from(View convertView, ViewGroup parent) {
            if (convertView != null) {
                return (ViewHolder) convertView.getTag();
            } else {
                return new ViewHolder(parent);
            }
        }
    }

    void toggle(final boolean selected, final SelectableFriendInfo entry, View button) {
        if (!isSelectable()) {
            return;
        }
        if (!selected) {
            select(entry);
        } else {
            deselect(entry);
        }
        // Called with no null check, so a listener must be set before any row is clicked.
        this.listener.onDone();
    }

    public List<SelectableFriendInfo> getSelectedItems() {
        return selectedItems;
    }

    public boolean isSelected(SelectableFriendInfo entry) {
        return selectedIds.contains(entry.getUserId());
    }

    public boolean isSelectable() {
        return true;
    }

    public void select(SelectableFriendInfo entry) {
        if (selectedIds.add(entry.getUserId())) {
            selectedItems.add(entry);
        }
        notifyDataSetChanged();
    }

    public void deselect(SelectableFriendInfo entry) {
        int pk = entry.getUserId();
        if (selectedIds.contains(pk)) {
            List<SelectableFriendInfo> items = this.selectedItems;
            // Removes every entry with this user id; i-- keeps the index on the element that slid
            // into the removed slot, so removing index 1 of [a, b, c] checks c at index 1 next.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getUserId() == pk) {
                    items.remove(i);
                    i--;
                }
            }
            selectedIds.remove(pk);
        }
        notifyDataSetChanged();
    }
}
