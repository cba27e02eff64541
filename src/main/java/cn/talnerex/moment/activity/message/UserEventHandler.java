/*
 * An event-bus subscriber that hands chat events to a MessageActivity's onMessageEvent. accepts
 * lets through only events whose argument array holds exactly one ChatEventType, which is what
 * keeps the index and cast in handleUserEvent from failing. A null array, extra arguments or any
 * other type are rejected.
 */
package cn.talnerex.moment.activity.message;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;
import cn.talnerex.moment.enums.event.ChatEventType;

class UserEventHandler extends Subscriber {
    final MessageActivity$$SubRegister register;
    UserEventHandler(MessageActivity$$SubRegister register, MessageActivity warp, String name) {
        super(warp, name);
        this.register = register;
    }
    @Override
    protected void handleEvent(Object target, Event args) {
        handleUserEvent((MessageActivity) target, args);
    }
    protected void handleUserEvent(MessageActivity target, Event args) {
        target.onMessageEvent((ChatEventType) args.getArgs()[0]);
    }

    @Override
    public boolean accepts(Event args) {
        Object[] args0 = args.getArgs();
        return args0 != null && args0.length == 1 && args0[0] instanceof ChatEventType;
    }
}
