/*
 * Passes every layout change of the observed view to MessageActivity.onRecyclerLayoutChange,
 * together with the LinearLayoutManager fixed at creation. The eight coordinates keep the order
 * they arrive in: the new left, top, right and bottom, then the old four.
 */
package cn.talnerex.moment.activity.message;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

final class MessageLayoutListener implements View.OnLayoutChangeListener {
    private final MessageActivity activity;

    private final LinearLayoutManager layoutManager;

    private MessageLayoutListener(MessageActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    public static View.OnLayoutChangeListener create(MessageActivity activity, LinearLayoutManager layoutManager) {
        return new MessageLayoutListener(activity, layoutManager);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int buttom, int oldLeft, int oldTop, int oldRight, int oldButtom) {
        activity.onRecyclerLayoutChange(layoutManager, view, left, top, right, buttom, oldLeft, oldTop, oldRight, oldButtom);
    }
}
