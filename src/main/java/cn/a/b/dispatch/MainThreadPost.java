package cn.a.b.dispatch;

import cn.event.bus.Event;
import cn.event.bus.EventBus;

/**
 * Carries one event onto the main thread's queue.
 */
class MainThreadPost implements Runnable {
    final MainThreadDispatcher dispatcher;
    final EventBus bus;
    final Event subscriber;

    MainThreadPost(MainThreadDispatcher dispatcher, EventBus bus, Event subscriber) {
        this.dispatcher = dispatcher;
        this.bus = bus;
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        // Runs on the main looper.
        dispatcher.dispatchOnCurrentThread(bus, subscriber);
    }
}
