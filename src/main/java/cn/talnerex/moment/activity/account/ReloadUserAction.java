/*
 * Event-bus subscriber bound to a SpaceActivity host and method name; a handled event only signals
 * the host, and no payload is read or passed on.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;

/**
 * Subscriber that calls onFriendStateChanged on the host activity.
 */
class ReloadUserAction extends Subscriber {
    ReloadUserAction(SpaceActivity$$SubRegister register, SpaceActivity host, String methodName) {
        super(host, methodName);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object target, Event event) {
        this.reloadUser((SpaceActivity) target, event);
    }

    protected void reloadUser(SpaceActivity host, Event event) {
        host.onFriendStateChanged();
    }

    @Override
    public boolean accepts(Event event) {
        // Events with one or more arguments are refused; null and zero-length argument arrays both
        // pass.
        return event.getArgs() == null || event.getArgs().length == 0;
    }

    final SpaceActivity$$SubRegister register;
}
