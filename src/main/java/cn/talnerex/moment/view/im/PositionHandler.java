/*
 * Event subscriber for a MessageFragment. It accepts only events with exactly one Integer argument
 * and passes that value to setBottomPadding.
 */
package cn.talnerex.moment.view.im;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;

class PositionHandler extends Subscriber {
    final MessageFragment$$SubRegister subRegister;

    PositionHandler(MessageFragment$$SubRegister subRegister, MessageFragment instance,
            String methodName) {
        super(instance, methodName);
        this.subRegister = subRegister;
    }

    @Override protected void handleEvent(Object instance, Event event) {
        selectPage((MessageFragment) instance, event);
    }

    protected void selectPage(MessageFragment host, Event event) {
        host.setBottomPadding((int) event.getArgs()[0]);
    }

    @Override public boolean accepts(Event event) {
        Object[] args = event.getArgs();
        // This check makes the cast and unboxing in selectPage safe to run. Events with no
        // argument or more than one argument are rejected.
        return args != null
                && args.length == 1
                && args[0] instanceof Integer;
    }
}
