/*
 * Scroll listener that hides the soft keyboard through KeyboardUtils when the user starts dragging
 * the list by touch. Fling and idle states and the per-frame onScroll callbacks do nothing.
 */
package cn.talnerex.moment.activity.message;

import android.widget.AbsListView;

import cn.talnerex.moment.util.KeyboardUtils;

class SendScrollListener implements AbsListView.OnScrollListener {
    final SendActivity activity;

    SendScrollListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            KeyboardUtils.hideKeyboard(activity);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
