// Stand-in: the shortened name android.support.v7.widget.dz for RecyclerView.Adapter (recyclerview-v7 28.0.0); RecyclerView's calls reach the short-named overrides, the short-named notify calls hand on to the real ones.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class dz<VH extends ey> extends RecyclerView.Adapter<VH> {

    public abstract VH b(ViewGroup parent, int viewType);

    public abstract void a(VH holder, int position);

    public abstract int a();

    public long a(int position) {
        return super.getItemId(position);
    }

    public int b(int position) {
        return super.getItemViewType(position);
    }

    public void a(VH holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return b(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        a(holder, position);
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public long getItemId(int position) {
        return a(position);
    }

    @Override
    public int getItemViewType(int position) {
        return b(position);
    }

    @Override
    public void onViewRecycled(VH holder) {
        a(holder);
    }

    public final void b(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    public final void f() {
        notifyDataSetChanged();
    }

    public final void c(int position) {
        notifyItemChanged(position);
    }

    public final void d(int position) {
        notifyItemRemoved(position);
    }

    public final void a(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public final void b(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    public final void a(RecyclerView.AdapterDataObserver observer) {
        registerAdapterDataObserver(observer);
    }
}
