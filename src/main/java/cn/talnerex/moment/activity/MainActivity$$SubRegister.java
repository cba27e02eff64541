/*
 * Subscribes a MainActivity to the event bus with two subscribers, both delivered on the main
 * thread. One, with an empty tag, is for line-state changes; the other is for an int page event
 * under the "main_page_event" tag. Each subscriber is built from this registrar, the target and a
 * method signature string.
 */
package cn.talnerex.moment.activity;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class MainActivity$$SubRegister<T extends MainActivity> implements Registrar<T> {
    @Override
    public void register(final EventBus register, final T target) {
        register.subscribe(new MainLineStateSubscriber(this, target, "onLineStateChanged(cn.talnerex.moment.common.LineState)"), "", ThreadMode.MAIN);
        register.subscribe(new MainActivityIntMethodBinder(this, target, "onPageEvent(int)"), "main_page_event", ThreadMode.MAIN);
    }
}
