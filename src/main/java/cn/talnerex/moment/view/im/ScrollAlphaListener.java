/*
 * Turns the position of the row at adapter position 2 into a progress value for the fragment's
 * listener, each time a is called.
 */
package cn.talnerex.moment.view.im;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.em;
import android.view.View;

class ScrollAlphaListener extends em {
    final MessageFragment fragment;

    ScrollAlphaListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        int childCount = recyclerView.getChildCount();
        if (childCount == 0) {
            return;
        }

        View topView = null;

        // Only attached children are searched. If position 2 is off screen, progress stays 0 and
        // the listener receives 1.
        for (int i = 0; i < childCount; ++i) {
            View child = recyclerView.getChildAt(i);
            int dataIndex = recyclerView.getChildAdapterPosition(child);
            if (dataIndex == 2) {
                topView = child;
                break;
            }
        }

        float selectedProgress = 0;
        if (topView != null) {
            // Bottom edge divided by list height. For example, a bottom of 300 in a 1200 list
            // gives 0.25, which is reported as 0.75.
            selectedProgress = (float) topView.getBottom() / recyclerView.getHeight();
            // range : 0.0~1.0
            selectedProgress = Math.max(0,
                    Math.min(1, selectedProgress));
        }
        if (fragment.listener != null) {
            fragment.listener.onScrollProgress(1 - selectedProgress, fragment.scrollOnUpdate);
            // reset flag
            fragment.scrollOnUpdate = false;
        }
    }
}
