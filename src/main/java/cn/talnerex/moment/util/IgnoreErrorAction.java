/*
 * Shared error handler that casts the emitted item to Throwable and hands it to
 * FriendRepository.ignoreError, which does nothing, so the failure is swallowed.
 */
package cn.talnerex.moment.util;

import rx.functions.Action1;

final class IgnoreErrorAction implements Action1 {

    private static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    private IgnoreErrorAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
        FriendRepository.ignoreError(throwable);
    }
}
