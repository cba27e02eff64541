// Stand-in: the shortened name android.support.v7.widget.cq for GridLayoutManager.SpanSizeLookup (recyclerview-v7 28.0.0); getSpanSize reaches a(int).
package android.support.v7.widget;

public abstract class cq extends GridLayoutManager.SpanSizeLookup {

    public abstract int a(int position);

    @Override
    public int getSpanSize(int position) {
        return a(position);
    }
}
