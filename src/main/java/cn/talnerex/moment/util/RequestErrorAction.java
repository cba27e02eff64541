/*
 * Error handler for the remark-update subscription: it casts the emitted item to Throwable and
 * passes it with the captured activity to FriendRepository.onRequestError, which shows the
 * activity's alert dialog.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.activity.BaseActivity;

import rx.functions.Action1;

final class RequestErrorAction implements Action1 {

    private final BaseActivity activity;

    private RequestErrorAction(BaseActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BaseActivity activity) {
        return new RequestErrorAction(activity);
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
        FriendRepository.onRequestError(activity, throwable);
    }
}
