/*
 * Ignores the received value. It removes the session at the position fixed at construction, then
 * shows mEmptyMessage only if the adapter is left empty.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import cn.talnerex.moment.util.EmptySubscriber;

class ChatEmptyStateCallback extends EmptySubscriber<Object> {
    final ChatFragment fragment;
    final int position;

    @Override
    public void a(Object aBoolean) {
        fragment.adapter.removeSession(position);
        fragment.mEmptyMessage.setVisibility(!fragment.adapter.isEmpty() ? View.GONE : View.VISIBLE);
    }


    ChatEmptyStateCallback(ChatFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
