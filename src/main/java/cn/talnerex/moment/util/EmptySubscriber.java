/*
 * Subscriber of l whose three overridden methods all have empty bodies, so every signal it
 * receives is dropped.
 */
package cn.talnerex.moment.util;

import f.l;

public class EmptySubscriber<T> extends l<T> {

    @Override
    public void a_() {
        // No-op
    }

    @Override
    public void a(Throwable e) {
        // No-op
    }

    @Override
    public void a(T t) {
        // No-op
    }
}
