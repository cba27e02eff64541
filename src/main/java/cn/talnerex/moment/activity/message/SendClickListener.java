/*
 * A debounced click listener that passes each accepted click on the bound view to
 * MessageActivity.sendMessage. DebouncingOnClickListener drops clicks that arrive right after one
 * it has just handled.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendClickListener extends DebouncingOnClickListener {
    final MessageActivity$$ViewBinder binder;
    final MessageActivity activity;
    SendClickListener(MessageActivity$$ViewBinder binder, MessageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendMessage(view);
    }
}
