/*
 * RecyclerView adapter whose rows all use one layout and plain CachedViewHolder holders;
 * subclasses only implement bindItem.
 */
package cn.talnerex.moment.view.adapter;

import android.content.Context;

public abstract class SimpleRecyclerAdapter<T> extends BaseRecyclerAdapter<T, CachedViewHolder> {

    public SimpleRecyclerAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

}
