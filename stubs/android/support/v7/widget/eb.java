// Stand-in: the shortened name android.support.v7.widget.eb for RecyclerView.AdapterDataObserver (recyclerview-v7 28.0.0); onChanged() reaches a().
package android.support.v7.widget;

public abstract class eb extends RecyclerView.AdapterDataObserver {

    public void a() {
        super.onChanged();
    }

    @Override
    public void onChanged() {
        a();
    }
}
