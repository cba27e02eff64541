// Stand-in: the shortened name android.support.v7.widget.ey for RecyclerView.ViewHolder (recyclerview-v7 28.0.0); a is itemView, e()/h() hand on to it.
package android.support.v7.widget;

import android.view.View;

public abstract class ey extends RecyclerView.ViewHolder {
    public final View a;

    public ey(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    public final int e() {
        return getAdapterPosition();
    }

    public final int h() {
        return getItemViewType();
    }
}
