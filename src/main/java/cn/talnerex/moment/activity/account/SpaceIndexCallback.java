/*
 * ResultCallback that forwards the integer result to the adapter's onPageChanged, which ignores
 * the value and marks the shown user as a friend.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.activity.friend.ResultCallback;

final class SpaceIndexCallback implements ResultCallback {
    private final SpaceAdapter adapter;

    private SpaceIndexCallback(SpaceAdapter adapter) {
        this.adapter = adapter;
    }

    public static ResultCallback create(SpaceAdapter adapter) {
        return new SpaceIndexCallback(adapter);
    }

    @Override
    public void onResult(int index) {
        this.adapter.onPageChanged(index);
    }
}
