/*
 * Backs a sticky-header list for choosing friends, with a typed filter over the entries. setItems
 * replaces the full entry list and seeds the selection from each entry's selected flag, setFilter
 * turns typed text into a pattern, and both end in applyFilter, which rebuilds the visible list
 * that getCount, getEntry, getView and getHeaderId index. The selection lives in a set of user ids
 * plus an ordered list kept apart from the visible list, so changing the filter keeps selections
 * while setItems resets them. Row clicks go through toggle to select or deselect, then to the
 * listener.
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
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.model.SelectableFriendInfo;
import cn.talnerex.moment.util.StringUtils;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class FriendSelectorAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final Activity activity;

    private final List<SelectableFriendInfo> filteredItems = new ArrayList<>();
    private final List<SelectableFriendInfo> items = new ArrayList<>();

    private Set<Integer> selectedIds = new HashSet<>();
    private List<SelectableFriendInfo> selectedItems = new ArrayList<>();

    private OnFriendSelectionListener listener;

    /**
     * Null means no filter; otherwise built by setFilter and matched against each entry's search
     * key.
     */
    private Pattern filterPattern;

    public FriendSelectorAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    public void setListener(OnFriendSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all entries and the selection; a selected user id seen twice keeps only its first
     * entry. The listener is told only when source is non-null, and the visible list is rebuilt
     * under the current filter either way.
     */
    public void setItems(List<SelectableFriendInfo> source) {
        final List<SelectableFriendInfo> items = this.items;
        final Set<Integer> selectedIds = this.selectedIds;
        final List<SelectableFriendInfo> selectedItems = this.selectedItems;

        items.clear();
        selectedIds.clear();
        selectedItems.clear();

        if (source != null) {
            items.addAll(source);

            for (SelectableFriendInfo item : source) {
                if (item.isSelected()) {
                    if (selectedIds.add(item.getUserId())) {
                        selectedItems.add(item);
                    }
                }
            }

            if (this.listener != null) {
                this.listener.onItemsChanged();
            }
        }

        applyFilter();
    }

    /**
     * Each typed character becomes a literal, uppercased unless it is one of the escaped symbols,
     * and each pair of neighbours is joined by (\S)* so any run of non-whitespace may sit between
     * them. For "zs" the pattern is Z(\S)*S, which find locates in "ZHANGSAN" but not in "ZHANG
     * SAN", where no S follows the Z without crossing a space. The pattern is case sensitive, so
     * lowercase letters in a search key never match a typed letter.
     */
    public void setFilter(String filter) {
        if (StringUtils.isNullOrEmpty(filter)) {
            this.filterPattern = null;
        } else {
            // Escape regex metacharacters and allow any non-whitespace between the typed characters
            StringBuilder sb = new StringBuilder();
            for (int i = 0, size = filter.length(); i < size; i++) {
                char c = filter.charAt(i);
                switch (c) {
                    case '\\':
                        sb.append("\\\\");
                        break;
                    case '*':
                        sb.append("\\*");
                        break;
                    case '+':
                        sb.append("\\+");
                        break;
                    case '|':
                        sb.append("\\|");
                        break;
                    case '{':
                        sb.append("\\{");
                        break;
                    case '}':
                        sb.append("\\}");
                        break;
                    case '[':
                        sb.append("\\[");
                        break;
                    case ']':
                        sb.append("\\]");
                        break;
                    case '(':
                        sb.append("\\(");
                        break;
                    case ')':
                        sb.append("\\)");
                        break;
                    case '^':
                        sb.append("\\^");
                        break;
                    case '$':
                        sb.append("\\$");
                        break;
                    case '?':
                        sb.append("\\?");
                        break;
                    default:
                        sb.append(Character.toUpperCase(c));
                        break;
                }
                // No joiner after the last character, so a one-character filter such as "a"
                // becomes just A.
                if (i < size - 1) {
                    sb.append("("+"\\S)*");
                }
            }
            this.filterPattern = Pattern.compile(sb.toString());
        }

        applyFilter();
    }

    /**
     * Rebuilds filteredItems from items in their original order; with a filter active, entries
     * whose search key is null are left out, and a match anywhere in the key is enough.
     */
    private void applyFilter() {
        final Pattern filterPattern = this.filterPattern;
        final List<SelectableFriendInfo> items = this.items;
        final List<SelectableFriendInfo> filteredItems = this.filteredItems;

        filteredItems.clear();

        if (filterPattern == null) {
            filteredItems.addAll(items);
        } else {
            if (!items.isEmpty()) {
                for (SelectableFriendInfo item : items) {
                    String searchKey = item.getSearchKey();
                    if (searchKey != null && filterPattern.matcher(searchKey).find()) {
                        filteredItems.add(item);
                    }
                }
            }
        }

        // Tells the list its previous data is no longer valid, as every position may now point at
        // a different entry.
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return this.filteredItems.size();
    }

    /**
     * Positions index the filtered list, not the full one; a position taken before a filter change
     * can point at another entry or be out of range.
     */
    public SelectableFriendInfo getEntry(int position) {
        return this.filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.from(convertView, parent);

        SelectableFriendInfo entry = getEntry(position);
        // The name comes from UserInfo by user id, not from the entry's own label.
        UserInfo.showUser(entry.getUserId(), holder.mName);

        // Captured at bind time for the click handler; select and deselect refresh the list, so
        // each click rebinds the row with the new state.
        boolean selected = isSelected(entry);
        holder.mCheckBox.setChecked(selected);

        Avatar.load(activity, entry.getUserId(), holder.mAvatar);
        holder.itemView.setOnClickListener(v -> toggle(selected, entry, v));

        return holder.itemView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        FriendSelectorHeaderViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.selectable_list_header, parent, false);
            holder = new FriendSelectorHeaderViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (FriendSelectorHeaderViewHolder) convertView.getTag();
        }

        // Ids 1 to 3 get their own titles; every other id, which getHeaderId returns only as 4,
        // gets the circle visibility title.
        switch ((int) getHeaderId(position)) {
            case 1:
                holder.titleView.setText(R.string.user_select_most);
                break;
            case 2:
                holder.titleView.setText(R.string.best_friend_t);
                break;

            case 3:
                holder.titleView.setText(R.string.user_tags);
                break;

            default:
                holder.titleView.setText(R.string.circle_visibility);
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        SelectableFriendInfo item = getEntry(position);
        // Checks run in order, so the entry with user id -10002 goes to group 1 even if it is also
        // a best friend or related, and best friends win over related entries.
        if (item.getUserId() == -10002) {
            return 1;
        }
        if (item.isBestFriend()) {
            return 2;
        }
        if (item.isRelated()) {
            return 3;
        }
        return 4;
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
         * Reuses the holder tagged on a recycled row; convertView must come from this class or the
         * cast fails.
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
        // No null check here, so a listener must be set before any row is clicked.
        this.listener.onItemsChanged();
    }

    /**
     * Returns the live internal list, which later selections change.
     */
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
            // Removes every entry with this user id; i-- stays on the element shifted into the
            // removed slot so none is skipped.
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
