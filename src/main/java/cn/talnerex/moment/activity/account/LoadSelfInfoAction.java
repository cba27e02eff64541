/*
 * Event-bus subscriber bound to a SpaceActivity host and method name; each handled event is
 * dispatched to the host without its payload being read.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;

/**
 * Subscriber that calls updateMyProfile on the host activity.
 */
class LoadSelfInfoAction extends Subscriber {
    LoadSelfInfoAction(SpaceActivity$$SubRegister register, SpaceActivity host, String methodName) {
        super(host, methodName);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object target, Event event) {
        this.loadSelfInfo((SpaceActivity) target, event);
    }

    protected void loadSelfInfo(SpaceActivity host, Event event) {
        host.updateMyProfile();
    }

    @Override
    public boolean accepts(Event event) {
        // Any event that carries arguments is rejected; only a null or empty argument array is
        // accepted.
        return event.getArgs() == null || event.getArgs().length == 0;
    }

    final SpaceActivity$$SubRegister register;
}
