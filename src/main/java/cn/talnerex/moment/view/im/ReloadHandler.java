/*
 * Event subscriber for a MessageFragment. It accepts events whose arguments are null or empty, and
 * answers each one by calling refreshItems on the fragment instance handed to handleEvent.
 */
package cn.talnerex.moment.view.im;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;

class ReloadHandler extends Subscriber {
    final MessageFragment$$SubRegister subRegister;

    ReloadHandler(MessageFragment$$SubRegister subRegister, MessageFragment instance,
            String methodName) {
        super(instance, methodName);
        this.subRegister = subRegister;
    }

    @Override protected void handleEvent(Object instance, Event event) {
        handle((MessageFragment) instance, event);
    }

    protected void handle(MessageFragment host, Event event) {
        host.refreshItems();
    }

    @Override public boolean accepts(Event event) {
        return event.getArgs() == null || event.getArgs().length == 0;
    }
}
