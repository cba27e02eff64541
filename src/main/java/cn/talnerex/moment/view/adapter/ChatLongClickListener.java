/*
 * Forwards a long press on the attached view, with the chat row holder fixed at creation, to the
 * adapter's dispatchItemLongClick.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

/**
 * Long click listener for clickable items inside a {@link ChatAdapter}.
 */
final class ChatLongClickListener implements View.OnLongClickListener {
    private final ChatAdapter adapter;
    private final ChatAdapter.ChatViewHolder holder;

    private ChatLongClickListener(ChatAdapter adapter, ChatAdapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnLongClickListener create(ChatAdapter adapter, ChatAdapter.ChatViewHolder holder) {
        return new ChatLongClickListener(adapter, holder);
    }

    @Override
    public boolean onLongClick(View view) {
        // Android treats a true result as a consumed long press, so a normal click does not follow
        // it.
        return adapter.dispatchItemLongClick(holder, view);
    }
}
