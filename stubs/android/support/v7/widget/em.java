// Stand-in: the shortened name android.support.v7.widget.em for RecyclerView.OnScrollListener (recyclerview-v7 28.0.0); RecyclerView's calls reach the short-named methods.
package android.support.v7.widget;

public abstract class em extends RecyclerView.OnScrollListener {

    public void a(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        a(recyclerView, dx, dy);
    }
}
