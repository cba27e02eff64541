/*
 * Row holder for list adapters that inflates a layout once, stores itself as the row's tag, and
 * caches child views by id in a SparseArray so each id is searched in the row only until it is
 * found. get either builds a new holder for a null convertView or recovers the tagged one and
 * updates its position; callers then use findView, setText2 or setVisible and return
 * getConvertView.
 */
package cn.talnerex.moment.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SparseArrayViewHolder {

    private final SparseArray<View> views;
    private final Context context;
    /**
     * Separate from the row view's own tag, which holds this holder.
     */
    Object tag;
    private View convertView;
    private int position;

    protected SparseArrayViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    static SparseArrayViewHolder get(Context context, View convertView,
                                     ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new SparseArrayViewHolder(context, parent, layoutId, position);
        }
        SparseArrayViewHolder holder = (SparseArrayViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    public <T extends View> T findView(int viewId) {
        return findCachedView(viewId);
    }

    public SparseArrayViewHolder setText2(int viewId, String text) {
        TextView tv = findCachedView(viewId);
        tv.setText(text);
        return this;
    }

    public SparseArrayViewHolder setVisible(int viewId, boolean visible) {
        View view = findCachedView(viewId);
        // Hidden views use GONE, so they take no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }

    protected <T extends View> T findCachedView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so the next call searches the row again; the cast is
        // unchecked, so a wrong view type fails only where the caller uses the result.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
