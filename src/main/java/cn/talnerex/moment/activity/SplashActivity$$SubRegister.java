/*
 * Subscribes a SplashActivity to line-state events with an empty tag, using ThreadMode.DEFAULT
 * rather than MAIN, through a SplashActivityBinder built from this registrar, the target and the
 * method signature.
 */
package cn.talnerex.moment.activity;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class SplashActivity$$SubRegister<T extends SplashActivity> implements Registrar<T> {
    @Override
    public void register(final EventBus register, final T target) {
        register.subscribe(new SplashActivityBinder(this, target, "onLineStateChanged(cn.talnerex.moment.common.LineState)"), "", ThreadMode.DEFAULT);
    }
}
