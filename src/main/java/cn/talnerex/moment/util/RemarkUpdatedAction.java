/*
 * Success handler for the remark update: it casts the emitted item to Response and calls
 * FriendRepository.onRemarkResult with the bound callback and friend id, which shows a toast or
 * invokes the callback depending on the response code.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.activity.friend.ResultCallback;
import cn.talnerex.moment.core.net.Response;

import rx.functions.Action1;

final class RemarkUpdatedAction implements Action1 {

    private final ResultCallback callback;
    private final int friendId;

    private RemarkUpdatedAction(ResultCallback callback, int friendId) {
        this.callback = callback;
        this.friendId = friendId;
    }

    public static Action1 create(ResultCallback callback, int friendId) {
        return new RemarkUpdatedAction(callback, friendId);
    }

    @Override
    public void call(Object o) {
        Response response = (Response) o;
        FriendRepository.onRemarkResult(callback, friendId, response);
    }
}
