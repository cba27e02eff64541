package cn.a.b.dispatch;

import android.os.AsyncTask;

import cn.event.bus.Event;
import cn.event.bus.EventBus;

/**
 * Every event goes to the shared AsyncTask pool, even when the caller is already a background
 * thread. Events may run in parallel and out of order.
 */
public class BackgroundDispatcher extends DirectDispatcher {

    @Override
    public void dispatch(EventBus bus, Event subscriber) {
        // Returns at once; delivery happens later on a pool thread.
        new BackgroundTask(this, bus, subscriber)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Runs the inherited synchronous dispatch; called from the background task.
    void dispatchOnCurrentThread(EventBus bus, Event subscriber) {
        // Must call super, not dispatch. Calling dispatch here would queue another task, and so on
        // without end.
        super.dispatch(bus, subscriber);
    }
}
