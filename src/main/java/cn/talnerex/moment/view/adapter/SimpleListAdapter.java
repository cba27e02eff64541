/*
 * Fixes LoadMoreListAdapter's holder type to SparseArrayViewHolder and makes every item row from
 * the one layoutRes. SparseArrayViewHolder.get receives the convertView, so it can reuse a view
 * that ListView passes back.
 */
package cn.talnerex.moment.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class SimpleListAdapter<T> extends LoadMoreListAdapter<T, SparseArrayViewHolder> {

    public SimpleListAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    public SimpleListAdapter(Context context, int layoutRes, List<T> items) {
        super(context, layoutRes, items);
    }

    @Override
    protected SparseArrayViewHolder createViewHolder(int pos, View convertView, ViewGroup parent) {
        return SparseArrayViewHolder.get(context, convertView, parent, layoutRes, pos);
    }
}
