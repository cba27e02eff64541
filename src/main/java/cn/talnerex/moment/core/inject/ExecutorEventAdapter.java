package cn.talnerex.moment.core.inject;

import cn.lib.event.Event;
import cn.lib.event.EventPoster;
import cn.a.b.dispatch.Dispatcher;

import java.util.concurrent.ExecutorService;

/**
 * Dispatcher that passes each event to AppModule.dispatchEventAsync, so posting happens on an
 * executor thread.
 */
final class ExecutorEventAdapter implements Dispatcher {

    private final ExecutorService executor;

    private ExecutorEventAdapter(ExecutorService executor) {
        this.executor = executor;
    }

    public static Dispatcher create(ExecutorService executor) {
        return new ExecutorEventAdapter(executor);
    }

    @Override public void dispatch(EventPoster eventBus, Event event) {
        AppModule.dispatchEventAsync(executor, eventBus, event);
    }
}
