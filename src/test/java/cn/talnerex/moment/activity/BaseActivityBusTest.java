package cn.talnerex.moment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.event.bus.EventBus;
import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import rx.subjects.PublishSubject;

/**
 * BaseActivity on the app's bus (MomentApplication's component) and its lifecycle binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityBusTest {

    @BeforeClass
    public static void useSharedServer() {
        // MomentApplication boots here: the server must be up before app classes read its URLs.
        SharedServer.get();
    }

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void eventsReachTheActivityByTagOnTheThreadOfTheirModeAndNoneAfterItUnregisters() throws Exception {
        ActivityController<BusTestActivity> controller = Robolectric.buildActivity(BusTestActivity.class).setup();
        BusTestActivity activity = controller.get();
        EventBus bus = MomentApplication.getComponent().getEventBus();
        String mainThread = Looper.getMainLooper().getThread().getName();

        // MAIN, posted from another thread: queued for the main thread.
        Thread poster = new Thread(() -> bus.post("bus_test_main", "one"), "poster");
        poster.start();
        poster.join();
        assertTrue(activity.received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onMainEvent:one@" + mainThread), activity.received);

        // DEFAULT: delivered on one of the bus's executor threads.
        activity.received.clear();
        activity.delivered = new CountDownLatch(1);
        bus.post("bus_test_default", "two");
        assertTrue(activity.delivered.await(5, TimeUnit.SECONDS));
        assertEquals(1, activity.received.size());
        assertTrue(activity.received.get(0), activity.received.get(0).startsWith("onDefaultEvent:two@JobExecutor #"));

        // Another tag, or arguments the subscriber does not accept: nothing.
        activity.received.clear();
        bus.post("bus_test_other", "three");
        bus.post("bus_test_main", 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.received.isEmpty());

        // Destroyed: BaseActivity unregisters, and nothing arrives any more.
        controller.pause().stop().destroy();
        activity.delivered = new CountDownLatch(1);
        bus.post("bus_test_main", "five");
        bus.post("bus_test_default", "six");
        assertFalse(activity.delivered.await(300, TimeUnit.MILLISECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.received.toString(), activity.received.isEmpty());
    }

    @Test
    public void aStreamBoundUntilDestroyEndsWhenTheActivityIsDestroyed() {
        ActivityController<BusTestActivity> controller = Robolectric.buildActivity(BusTestActivity.class).setup();
        PublishSubject<String> source = PublishSubject.create();
        StringBuilder seen = new StringBuilder();
        AtomicBoolean completed = new AtomicBoolean();
        f.c_2.from(source)
                .a(controller.get().<String>bindUntilDestroy())
                .a(seen::append, e -> { throw new AssertionError(e); }, () -> completed.set(true));

        source.onNext("a");
        controller.pause().stop();
        source.onNext("b");
        assertFalse(completed.get());
        assertTrue(source.hasObservers());

        controller.destroy();
        assertTrue(completed.get());
        assertFalse(source.hasObservers());
        source.onNext("c");
        assertEquals("ab", seen.toString());
    }
}
