// Stand-in: the shortened name android.support.v7.widget.ei for RecyclerView.ItemDecoration (recyclerview-v7 28.0.0); RecyclerView's getItemOffsets/onDraw reach the short-named methods.
package android.support.v7.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public abstract class ei extends RecyclerView.ItemDecoration {

    public void a(Rect outRect, View view, RecyclerView parent, ev state) {
        super.getItemOffsets(outRect, view, parent, state.state);
    }

    public void a(Canvas c, RecyclerView parent, ev state) {
        super.onDraw(c, parent, state.state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        a(outRect, view, parent, new ev(state));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        a(c, parent, new ev(state));
    }
}
