package cn.a.b.dispatch;

import android.os.AsyncTask;

import cn.event.bus.Event;
import cn.event.bus.EventBus;

/**
 * One-shot task that carries one event to the bus off the calling thread.
 */
class BackgroundTask extends AsyncTask<Void, Void, Void> {

    final BackgroundDispatcher dispatcher;
    final EventBus bus;
    final Event subscriber;

    BackgroundTask(BackgroundDispatcher dispatcher, EventBus bus, Event subscriber) {
        this.dispatcher = dispatcher;
        this.bus = bus;
        this.subscriber = subscriber;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Delivery runs synchronously on this pool thread, so the task ends when delivery does.
        dispatcher.dispatchOnCurrentThread(bus, subscriber);
        return null;
    }
}
