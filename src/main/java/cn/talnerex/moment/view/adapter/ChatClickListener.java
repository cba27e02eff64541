/*
 * Forwards a click on whatever view it is attached to, together with the chat row holder fixed at
 * creation, to the adapter's dispatchItemClick. The adapter, not this listener, decides what the
 * click means.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

/**
 * Click listener for clickable items inside a {@link ChatAdapter}.
 */
final class ChatClickListener implements View.OnClickListener {
    private final ChatAdapter adapter;
    private final ChatAdapter.ChatViewHolder holder;

    private ChatClickListener(ChatAdapter adapter, ChatAdapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(ChatAdapter adapter, ChatAdapter.ChatViewHolder holder) {
        return new ChatClickListener(adapter, holder);
    }

    @Override
    public void onClick(View view) {
        adapter.dispatchItemClick(holder, view);
    }
}
