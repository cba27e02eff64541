package cn.a.b.dispatch;

import cn.event.bus.Event;
import cn.event.bus.EventBus;

/**
 * Strategy for choosing the thread on which an event is delivered.
 */
public interface Dispatcher {

    /**
     * The parameter named subscriber is the Event handed to the bus.
     */
    void dispatch(EventBus bus, Event subscriber);
}
