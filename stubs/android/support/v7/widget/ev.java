// Stand-in: the shortened name android.support.v7.widget.ev for RecyclerView.State (recyclerview-v7 28.0.0); wraps the state RecyclerView hands in, e() hands on to getItemCount().
package android.support.v7.widget;

public final class ev {
    public final RecyclerView.State state;

    public ev(RecyclerView.State state) {
        this.state = state;
    }

    public int e() {
        return state.getItemCount();
    }
}
