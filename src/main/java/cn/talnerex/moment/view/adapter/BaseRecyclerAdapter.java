/*
 * Adapts a list of items to a RecyclerView. Each row comes either from the single layoutRes or,
 * when a ViewTypeProvider is set, from the layout that the provider picks for the row's view type.
 * Creation goes through inflateViewHolder and binding through bindViewHolder, which hands the item
 * to the subclass's bindItem. The adapter itself listens for clicks on every row view: binding
 * stores the row position as the view tag, and onClick reads that tag back for itemClickListener
 * when one is set.
 */
package cn.talnerex.moment.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public abstract class BaseRecyclerAdapter<T, H extends CachedViewHolder>
        extends RecyclerView.Adapter
        implements View.OnClickListener {

    protected static final String TAG = BaseRecyclerAdapter.class.getSimpleName();

    private PositionClickListener itemClickListener = null;

    /**
     * Holds the caller's list object when one is given, otherwise a new ArrayList; getItems
     * returns this same list.
     */
    protected final List<T> items;

    protected final Context context;

    /**
     * Used only when typeProvider is null; otherwise the provider supplies the layout per view
     * type.
     */
    protected int layoutRes;

    /**
     * When set, it chooses the view type for each position and the layout inflated for that type.
     */
    protected ViewTypeProvider<T> typeProvider;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((CachedViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    protected BaseRecyclerAdapter(Context context, int layoutRes, List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public List<T> getItems() {
        return items;
    }

    protected BaseRecyclerAdapter(Context context, int layoutRes) {
        this(context, layoutRes, null);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public T getItem(int pos) {
        // Positions at or past the end give null instead of throwing; negative positions still
        // reach List.get.
        return pos >= this.items.size() ? null : this.items.get(pos);
    }

    protected abstract void bindItem(H h, T t);

    @Override
    public int getItemViewType(int position) {
        // Without a provider, the RecyclerView default gives type 0 to every row, so
        // inflateViewHolder uses layoutRes.
        return typeProvider != null
                ? typeProvider.getItemType(position, getItem(position))
                : super.getItemViewType(position);
    }

    public CachedViewHolder inflateViewHolder(ViewGroup viewGroup, int type) {
        View view;
        if (typeProvider != null) {
            int layoutRes = typeProvider.getLayoutRes(type);
            view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, false);
        }
        // All rows share this one listener, so onClick can only tell rows apart through the tag
        // set in bindViewHolder.
        view.setOnClickListener(this);
        return new CachedViewHolder(view);
    }

    public void bindViewHolder(CachedViewHolder holder, int position) {
        // Records the position at bind time; onClick casts this tag to Integer, so it must stay an
        // Integer.
        holder.itemView.setTag(position);
        // Unchecked cast: the holder made by inflateViewHolder must really be an H, or bindItem
        // fails with ClassCastException.
        bindItem((H) holder, getItem(position));
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    /**
     * Clears the held list before copying, so the argument must be a different list from
     * getItems(). The call then redraws every row.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

}
