/*
 * Success handler for the delete subscription: it casts the emitted item to Boolean and passes it
 * with the captured callback to FriendRepository.notifyDeleteResult, which skips the callback when
 * it is null.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.activity.account.ValueCallback;

import rx.functions.Action1;

final class DeleteResultAction implements Action1 {

    private final ValueCallback listener;

    private DeleteResultAction(ValueCallback listener) {
        this.listener = listener;
    }

    public static Action1 create(ValueCallback listener) {
        return new DeleteResultAction(listener);
    }

    @Override
    public void call(Object o) {
        Boolean result = (Boolean) o;
        FriendRepository.notifyDeleteResult(listener, result);
    }
}
