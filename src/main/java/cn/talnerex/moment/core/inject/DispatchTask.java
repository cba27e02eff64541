/*
 * Runnable that carries one event bus and one event to the executor and, when run, delivers the
 * event through AppModule.dispatchEvent on the executor's thread.
 */
package cn.talnerex.moment.core.inject;

import cn.event.bus.Event;
import cn.event.bus.EventBus;

final class DispatchTask implements Runnable {

    private final EventBus eventBus;
    private final Event event;

    private DispatchTask(EventBus eventBus, Event event) {
        this.eventBus = eventBus;
        this.event = event;
    }

    /**
     * The private constructor makes this the only way to build a task.
     */
    public static Runnable create(EventBus eventBus, Event event) {
        return new DispatchTask(eventBus, event);
    }

    @Override public void run() {
        AppModule.dispatchEvent(eventBus, event);
    }
}
