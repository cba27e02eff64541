/*
 * Event-bus subscriber tied to a SpaceActivity host and a method name, both handed to the
 * Subscriber base; handling casts the target to SpaceActivity before the call.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;

/**
 * Subscriber that calls updateHeader on the host activity.
 */
class ClearHeaderAction extends Subscriber {
    ClearHeaderAction(SpaceActivity$$SubRegister register, SpaceActivity host, String methodName) {
        super(host, methodName);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object target, Event event) {
        this.clearHeader((SpaceActivity) target, event);
    }

    protected void clearHeader(SpaceActivity host, Event event) {
        host.updateHeader();
    }

    @Override
    public boolean accepts(Event event) {
        // Only argument-free events pass: a null array or one of length zero.
        return event.getArgs() == null || event.getArgs().length == 0;
    }

    final SpaceActivity$$SubRegister register;
}
