/*
 * Calls ChatFragment.loadConversations only when the received Boolean is true; false leaves
 * everything as it is.
 */
package cn.talnerex.moment.view.fragment;

import cn.talnerex.moment.util.EmptySubscriber;

class ChatLoadingCallback extends EmptySubscriber<Boolean> {
    final ChatFragment fragment;
    @Override
    public void a(Boolean aBoolean) {
        if (aBoolean) {
            fragment.loadConversations();
        }
    }

    ChatLoadingCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
