package cn.talnerex.moment.activity.friend;

/**
 * Result callback for the remark dialog opened by NewFriendAdapter.sendFriendRequest. It carries
 * the item and the row position captured at click time, and hands them with the result code to
 * onRequestSent.
 */
final class SendRequestCallback implements ResultCallback {
    private final NewFriendAdapter adapter;
    private final FriendRequestItem item;
    private final int position;

    private SendRequestCallback(NewFriendAdapter adapter, FriendRequestItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public static ResultCallback create(NewFriendAdapter adapter, FriendRequestItem item, int position) {
        return new SendRequestCallback(adapter, item, position);
    }

    @Override
    public void onResult(int result) {
        adapter.onRequestSent(item, position, result);
    }
}
