/*
 * Extends the pull-to-refresh layout with an upward-swipe gesture that fires at the bottom of a
 * RecyclerView child. The SwipeDirection mode decides which gestures are live: NONE and NEXT turn
 * off the superclass pull-down, while PREVIOUS and NONE turn off the upward swipe. The upward
 * swipe is tracked across onInterceptTouchEvent and onTouchEvent, which share the pointer id,
 * start and origin Y, and dragging flag. A long enough upward swipe reports onCheckedChanged(true)
 * to the swipe listener, and notifyRefresh reports false and then forwards to the caller's refresh
 * listener.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeLayout extends SwipeRefreshLayout {

  /**
   * The -1 is replaced in the instance initializer below, before any touch can arrive.
   */
  private float triggerDistance = -1;
  private int touchSlop;

  private float touchStartY;
  private float dragOriginY;
  private boolean dragging;

  private int activePointerId = MotionEvent.INVALID_POINTER_ID;

  private SwitchCheckListener swipeListener;
  private OnRefreshListener refreshListener;
  private SwipeDirection swipeMode = SwipeDirection.BOTH;

  private final OnRefreshListener internalRefreshListener = SwipeRefreshListener.create(this);

  { // Init
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    // Sets a trigger distance of 15dp in pixels, which is 30px at density 2.0. Because the
    // measured drag is halved, the finger must travel about 60px.
    triggerDistance = getResources().getDisplayMetrics().density * 15;
    // The internal listener is the only one given to the superclass. The override of
    // setOnRefreshListener just stores the caller's listener.
    super.setOnRefreshListener(internalRefreshListener);
  }

  public SwipeLayout(final Context context) {
    this(context, null);
  }

  public SwipeLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSwipeListener(final SwitchCheckListener listener) {
    swipeListener = listener;
  }

  @Override
  public void setOnRefreshListener(final OnRefreshListener listener) {
    refreshListener = listener;
  }

  /**
   * Set the mode indicating from which direction the swipe refresh be triggered
   *
   * @param mode The direction mode
   */
  public void setMode(final SwipeDirection mode) {
    swipeMode = mode;
  }

  /** @return true if the child is a {@link RecyclerView} that can scroll down, false otherwise */
  public boolean canRecyclerScrollDown() {
    View recyclerView = getChildAt(0);
    return recyclerView != null
        && recyclerView instanceof RecyclerView
        && ViewCompat.canScrollVertically(recyclerView, 1);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // For NONE and NEXT, the superclass pull-down is skipped entirely.
    boolean b =
        (swipeMode == SwipeDirection.NONE || swipeMode == SwipeDirection.NEXT)
            ? false
            : super.onInterceptTouchEvent(ev);
    if (!b) {
      // Upward-swipe tracking starts only when the child cannot scroll further down and the mode
      // is neither PREVIOUS nor NONE.
      if (isEnabled()
          && !canRecyclerScrollDown()
          && !(swipeMode == SwipeDirection.PREVIOUS || swipeMode == SwipeDirection.NONE)) {

        switch (MotionEventCompat.getActionMasked(ev)) {
          case MotionEvent.ACTION_DOWN:
            activePointerId = MotionEventCompat.getPointerId(ev, 0);
            dragging = false;
            float initialDownY = getPointerY(ev, activePointerId);
            // -1 is the value getPointerY returns when the pointer is not in this event.
            if (initialDownY == -1) {
              return false;
            }

            touchStartY = initialDownY;
            break;

          case MotionEvent.ACTION_MOVE:
            if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
              return false;
            }

            final float y = getPointerY(ev, activePointerId);
            if (y == -1) {
              return false;
            }

            // An upward move beyond touchSlop starts a drag. For example, with a start of 500, a
            // slop of 16 and y of 480, the move is 20 > 16, so dragOriginY becomes 516.
            if (touchStartY - y > touchSlop) {
              if (!dragging) {
                dragOriginY = touchStartY + touchSlop;
                dragging = true;
              }
            }
            break;

          case MotionEventCompat.ACTION_POINTER_UP:
            onSecondaryPointerUp(ev);
            break;

          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            dragging = false;
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            break;
        }
        // Once dragging, the event stream is intercepted, so the child stops receiving it and this
        // view's onTouchEvent takes over.
        b = dragging;
      }
    }
    return b;
  }

  private float getPointerY(MotionEvent ev, int pointerId) {
    float y;
    int pointerIndex = MotionEventCompat.findPointerIndex(ev, pointerId);
    if (pointerIndex < 0) {
      return -1;
    }
    y = MotionEventCompat.getY(ev, pointerIndex);
    return y;
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    boolean b =
        (swipeMode == SwipeDirection.NONE || swipeMode == SwipeDirection.NEXT)
            ? false
            : super.onTouchEvent(event);
    if (!b) {
      if (isEnabled()
          && !canRecyclerScrollDown()
          && !(swipeMode == SwipeDirection.PREVIOUS || swipeMode == SwipeDirection.NONE)) {
        final float y;
        int pointerIndex;
        switch (MotionEventCompat.getActionMasked(event)) {
          // Records the origin directly when the down event reaches this view without being
          // intercepted first.
          case MotionEvent.ACTION_DOWN:
            activePointerId = MotionEventCompat.getPointerId(event, 0);
            dragging = false;
            dragOriginY = MotionEventCompat.getY(event, 0);
            break;

          // A newly pressed finger becomes the tracked pointer.
          case MotionEventCompat.ACTION_POINTER_DOWN:
            pointerIndex = MotionEventCompat.getActionIndex(event);
            if (pointerIndex < 0) {
              return false;
            }
            activePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
            break;

          case MotionEvent.ACTION_MOVE:
            pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
            if (pointerIndex < 0) {
              return false;
            }
            y = MotionEventCompat.getY(event, pointerIndex);
            // Upward travel is halved before it is compared. A drag that has moved back below its
            // origin stops consuming events.
            final float yDiff = (dragOriginY - y) * 0.5f;
            if (dragging && yDiff <= 0.0f) {
              return false;
            }
            break;

          case MotionEvent.ACTION_UP:
            pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
            if (pointerIndex < 0) {
              return false;
            }
            y = MotionEventCompat.getY(event, pointerIndex);
            final float yDiff2 = (dragOriginY - y) * 0.5f;
            dragging = false;
            // For example, with dragOriginY at 516 and an up at 440, (76)*0.5 = 38, and 38 >= 30
            // at density 2.0 fires the swipe listener.
            if (yDiff2 >= triggerDistance) {
              if (swipeListener != null) {
                swipeListener.onCheckedChanged(true);
              }
            }
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            // The gesture is finished, so the up event is not reported as consumed, whether or not
            // the listener fired.
            return false;

          case MotionEventCompat.ACTION_POINTER_UP:
            onSecondaryPointerUp(event);
            break;
          case MotionEvent.ACTION_CANCEL:
            return false;
        }
        // Returning true keeps later events of this gesture coming to this view.
        return true;
      }
    }
    return b;
  }

  /**
   * If the lifted finger was the tracked one, tracking moves to the other of the first two
   * pointers, at index 1 or 0.
   */
  private void onSecondaryPointerUp(MotionEvent ev) {
    final int pointerIndex = MotionEventCompat.getActionIndex(ev);
    final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);

    if (pointerId == activePointerId) {
      // This was our active pointer going up. Choose a new
      // active pointer and adjust accordingly.
      final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
      activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
    }
  }

  /**
   * The swipe listener is told false before the refresh callback runs.
   */
  final void notifyRefresh() {
    if (swipeListener != null) {
      swipeListener.onCheckedChanged(false);
    }
    if (refreshListener != null) {
      refreshListener.onRefresh();
    }
  }
}
