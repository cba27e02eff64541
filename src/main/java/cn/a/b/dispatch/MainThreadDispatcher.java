package cn.a.b.dispatch;

import android.os.Handler;
import android.os.Looper;

import cn.event.bus.Event;
import cn.event.bus.EventBus;

/**
 * Events always reach the bus on the main thread. A call made on the main thread delivers at once;
 * a call from any other thread is queued.
 */
public class MainThreadDispatcher extends DirectDispatcher {

    private final Handler mainHandler;

    public MainThreadDispatcher() {
        // Bound to the main looper, so the dispatcher can be built on any thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void dispatch(EventBus bus, Event subscriber) {
        // When posted, an event arrives after this call returns and after any messages already
        // queued.
        if (mainHandler.getLooper() != Looper.myLooper()) {
            mainHandler.post(new MainThreadPost(this, bus, subscriber));
        } else {
            super.dispatch(bus, subscriber);
        }
    }

    // Runs the inherited synchronous dispatch; called once posted to the main thread.
    void dispatchOnCurrentThread(EventBus bus, Event subscriber) {
        // Must call super. Calling dispatch again would repeat the looper check.
        super.dispatch(bus, subscriber);
    }
}
