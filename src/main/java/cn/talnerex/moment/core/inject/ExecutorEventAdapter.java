/*
 * Dispatcher given to the event bus in AppModule.provideEventBus. Each dispatch is forwarded to
 * AppModule.dispatchEventAsync, which submits a DispatchTask, so delivery runs on the executor
 * instead of the posting thread.
 */
package cn.talnerex.moment.core.inject;

import cn.event.bus.Event;
import cn.event.bus.EventBus;
import cn.a.b.dispatch.Dispatcher;

import java.util.concurrent.ExecutorService;

final class ExecutorEventAdapter implements Dispatcher {

    private final ExecutorService executor;

    private ExecutorEventAdapter(ExecutorService executor) {
        this.executor = executor;
    }

    public static Dispatcher create(ExecutorService executor) {
        return new ExecutorEventAdapter(executor);
    }

    @Override public void dispatch(EventBus eventBus, Event event) {
        AppModule.dispatchEventAsync(executor, eventBus, event);
    }
}
