/*
 * Backs a ListView with its own copy of an item list, optionally followed by one footer row that
 * shows a progress spinner. Positions below the item count are view type 0: getView asks the
 * subclass for a holder, tags it with the item and lets the subclass bind it. The one position
 * past the items is view type 1 and gets the footer. The footer row is disabled, so it cannot be
 * selected or clicked.
 */
package cn.talnerex.moment.view.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public abstract class LoadMoreListAdapter<T, H extends SparseArrayViewHolder> extends BaseAdapter {

    protected static final String TAG = LoadMoreListAdapter.class.getSimpleName();
    protected final List<T> items;

    protected final Context context;

    protected final int layoutRes;

    /**
     * Adds one extra row at the end when true. After changing it, notifyDataSetChanged is needed
     * for the ListView to see the new count.
     */
    protected boolean showFooter = false;

    public LoadMoreListAdapter(Context context, int layoutRes, List<T> items) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        this.items = (items == null) ? new ArrayList<T>() : new ArrayList<>(items);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public LoadMoreListAdapter(Context context, int layoutRes) {
        this(context, layoutRes, null);
    }

    @Override
    public int getCount() {
        // Example: 5 items with the footer on gives 6 rows, and position 5 is the footer.
        return ( this.showFooter ? 1 : 0 ) + this.items.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null for the footer position.
        return position >= this.items.size() ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow items when the list changes.
        return position;
    }

    protected abstract void bindViewHolder(H holder, int position, T value);

    protected abstract H createViewHolder(int position, View convertView, ViewGroup parent);

    @Override
    public int getViewTypeCount() {
        // Must match the two values that getItemViewType returns (0 for items, 1 for the footer).
        // ListView recycles views by type, so a footer view never reaches createViewHolder.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position >= items.size() ? 1 : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View result;
        if (getItemViewType(i) == 0) {
            H holder = createViewHolder(i, view, viewGroup);
            T v = getItem(i);
            // The holder is tagged with the item before the subclass binds it.
            holder.setTag(v);
            bindViewHolder(holder, i, v);
            result = holder.getConvertView();
        }  else {
            result = createFooterView(view, viewGroup);
        }
        return result;
    }

    /**------------------ Footer -----------------------**/

    private View createFooterView(View view, ViewGroup parent) {
        // The footer is built only when ListView has no type-1 view to reuse; after that, the same
        // spinner view comes back as convertView.
        if (view == null) {
            FrameLayout layout = new FrameLayout(this.context);
            view = layout;
            layout.setForegroundGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(this.context));
        }
        return view;
    }

    @Override
    public boolean isEnabled(int pos) {
        return pos < this.items.size();
    }

    /**
     * Clears the internal copy before adding, so passing getItems() itself leaves the adapter
     * empty.
     */
    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list; changing it directly needs notifyDataSetChanged before the
     * ListView reflects it.
     */
    public List<T> getItems() {
        return items;
    }

}
