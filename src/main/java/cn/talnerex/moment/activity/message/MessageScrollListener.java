/*
 * Hides the soft keyboard for the owning activity as soon as the list reports the dragging scroll
 * state. Any other state value is ignored.
 */
package cn.talnerex.moment.activity.message;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.em;

import cn.talnerex.moment.util.KeyboardUtils;

class MessageScrollListener extends em {
    final MessageActivity activity;
    MessageScrollListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            KeyboardUtils.hideKeyboard(activity);
        }
    }
}
