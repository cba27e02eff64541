/*
 * An event-bus subscriber tied to a MessageActivity that refreshes the shown name by calling
 * updateName. accepts lets through only events whose argument array is null or empty, so any event
 * that carries an argument never reaches the handler.
 */
package cn.talnerex.moment.activity.message;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;

class InitDataHandler extends Subscriber {
    final MessageActivity$$SubRegister register;
    InitDataHandler(MessageActivity$$SubRegister register, MessageActivity warp, String name) {
        super(warp, name);
        this.register = register;
    }
    @Override
    protected void handleEvent(Object target, Event args) {
        handleInitData((MessageActivity) target, args);
    }
    protected void handleInitData(MessageActivity target, Event args) {
        target.updateName();
    }

    @Override
    public boolean accepts(Event args) {
        return args.getArgs() == null || args.getArgs().length == 0;
    }
}
