/*
 * Receives the Boolean outcome of accepting a friend request. On true it sets the request's friend
 * flag and calls adapter.c with holder.e(); on false nothing changes.
 */
package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.util.EmptySubscriber;

class FriendRequestSubscriber extends EmptySubscriber<Boolean> {
    final NewFriendAdapter adapter;
    final FriendRequestItem request;
    final NewFriendViewHolder holder;

    FriendRequestSubscriber(NewFriendAdapter adapter, FriendRequestItem request, NewFriendViewHolder holder) {
        this.adapter = adapter;
        this.request = request;
        this.holder = holder;
    }

    @Override
    public void a(Boolean value) {
        // A null Boolean would throw NullPointerException here when it is unboxed.
        if (value) {
            this.request.setFriend(true);
            this.adapter.c(this.holder.e());
        }
    }
}
