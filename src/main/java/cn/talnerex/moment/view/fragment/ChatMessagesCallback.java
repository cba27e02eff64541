/*
 * Hands each received MessageItem list to ChatFragment.onConversationsLoaded with the raw Map
 * captured at construction, so every delivery carries that same map.
 */
package cn.talnerex.moment.view.fragment;

import java.util.List;
import java.util.Map;

import cn.talnerex.moment.model.MessageItem;
import cn.talnerex.moment.util.EmptySubscriber;

class ChatMessagesCallback extends EmptySubscriber<List<MessageItem>> {
    final ChatFragment fragment;
    final Map messages;
    @Override
    public void a(List<MessageItem> messageItems) {
        fragment.onConversationsLoaded(messageItems, messages);
    }

    ChatMessagesCallback(ChatFragment fragment, Map messages) {
        this.fragment = fragment;
        this.messages = messages;
    }
}
