// Stand-in: the shortened name android.support.v7.widget.el for RecyclerView.OnItemTouchListener (recyclerview-v7 28.0.0); RecyclerView's calls reach the short-named methods.
package android.support.v7.widget;

import android.view.MotionEvent;

public interface el extends RecyclerView.OnItemTouchListener {
    boolean a(RecyclerView rv, MotionEvent e);

    void b(RecyclerView rv, MotionEvent e);

    void a(boolean disallowIntercept);

    @Override
    default boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return a(rv, e);
    }

    @Override
    default void onTouchEvent(RecyclerView rv, MotionEvent e) {
        b(rv, e);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        a(disallowIntercept);
    }
}
