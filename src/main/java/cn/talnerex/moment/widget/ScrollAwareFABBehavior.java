package cn.talnerex.moment.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layout behavior (app:layout_behavior) for a FloatingActionButton in a CoordinatorLayout: it
 * shrinks the button away while the content scrolls down and brings it back when the content
 * scrolls up. ScrollAwareFABAnimatorListener keeps animating true while the hiding runs.
 */
public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    boolean animating;

    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyConsumed > 0 && !animating && child.getVisibility() == View.VISIBLE) {
            ViewCompat.animate(child).scaleX(0F).scaleY(0F).alpha(0F).withLayer()
                    .setListener(new ScrollAwareFABAnimatorListener(this)).start();
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.setVisibility(View.VISIBLE);
            ViewCompat.animate(child).scaleX(1F).scaleY(1F).alpha(1F).withLayer()
                    .setListener(null).start();
        }
    }
}
