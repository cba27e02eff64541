/*
 * Event-bus subscriber bound to a SpaceActivity host that handles only events whose payload is
 * exactly one String.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;

/**
 * Subscriber that passes the event's single String argument to the host's onBlogDelete.
 */
class SelectStringAction extends Subscriber {
    SelectStringAction(SpaceActivity$$SubRegister register, SpaceActivity host, String methodName) {
        super(host, methodName);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object target, Event event) {
        this.selectString((SpaceActivity) target, event);
    }

    protected void selectString(SpaceActivity host, Event event) {
        // The cast and the [0] index rely on accepts having required a single String argument.
        host.onBlogDelete((String) event.getArgs()[0]);
    }

    @Override
    public boolean accepts(Event event) {
        Object[] args = event.getArgs();
        // A null array, zero or several arguments, or a non-String first argument rejects the
        // event; a null element also fails instanceof.
        return args != null && args.length == 1 && args[0] instanceof String;
    }

    final SpaceActivity$$SubRegister register;
}
