package cn.a.b.dispatch;

import cn.event.bus.Event;
import cn.event.bus.EventBus;

/**
 * Delivers on the caller's thread before dispatch returns.
 */
public class DirectDispatcher implements Dispatcher {

    @Override
    public void dispatch(EventBus bus, Event subscriber) {
        bus.deliver(subscriber);
    }
}
