package cn.talnerex.moment.core.inject;

import cn.lib.event.Event;
import cn.lib.event.EventPoster;

/**
 * Runnable that holds one event and its poster, and posts the event when the executor runs it.
 */
final class DispatchTask implements Runnable {

    private final EventPoster eventBus;
    private final Event event;

    private DispatchTask(EventPoster eventBus, Event event) {
        this.eventBus = eventBus;
        this.event = event;
    }

    public static Runnable create(EventPoster eventBus, Event event) {
        return new DispatchTask(eventBus, event);
    }

    @Override public void run() {
        AppModule.dispatchEvent(eventBus, event);
    }
}
