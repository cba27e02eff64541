/*
 * Wraps a RecyclerView row and remembers each findViewById result by id, so repeated lookups of a
 * found view skip the view-tree search.
 */
package cn.talnerex.moment.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class CachedViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps view id to view. A missing id stores null, so it is searched for again on every call.
     */
    private SparseArray<View> views = new SparseArray<>();

    public CachedViewHolder(View view) {
        super(view);
    }

    protected <T extends View> T findCachedView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = this.itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: if the caller asks for the wrong view type, the ClassCastException
        // appears where the caller assigns the result.
        return (T)view;
    }

    public <T extends View> T findView(int id) {
        return findCachedView(id);
    }

    public View getItemView() {
        return this.itemView;
    }

    public TextView findTextView(int id) {
        return findCachedView(id);
    }
}
