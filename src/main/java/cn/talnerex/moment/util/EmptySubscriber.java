package cn.talnerex.moment.util;

import f.Subscriber;

/**
 * Swallows every event, including errors, which are therefore never rethrown.
 */
public class EmptySubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        // No-op
    }

    @Override
    public void onError(Throwable e) {
        // No-op
    }

    @Override
    public void onNext(T t) {
        // No-op
    }
}
