/*
 * Event subscriber for a PictureViewFragment. It accepts only events whose arguments are null or
 * empty, and calls reset on the fragment instance handed to handleEvent.
 */
package cn.talnerex.moment.view.im;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;

class PictureReloadHandler extends Subscriber {
    final PictureViewFragment$$SubRegister subRegister;

    PictureReloadHandler(PictureViewFragment$$SubRegister subRegister, PictureViewFragment instance,
            String methodName) {
        super(instance, methodName);
        this.subRegister = subRegister;
    }

    @Override protected void handleEvent(Object instance, Event event) {
        handle((PictureViewFragment) instance, event);
    }

    protected void handle(PictureViewFragment host, Event event) {
        host.reset();
    }

    @Override public boolean accepts(Event event) {
        return event.getArgs() == null || event.getArgs().length == 0;
    }
}
