package cn.talnerex.moment.activity;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * A screen of the app's kind for BaseActivityBusTest: it registers on the bus when created, and
 * its BusTestActivity$$SubRegister subscribes onMainEvent (MAIN) and onDefaultEvent (DEFAULT).
 */
public class BusTestActivity extends BaseActivity {

    /** Each delivery as "method:value@thread". */
    final List<String> received = new CopyOnWriteArrayList<>();
    volatile CountDownLatch delivered = new CountDownLatch(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    void onMainEvent(String value) {
        record("onMainEvent", value);
    }

    void onDefaultEvent(String value) {
        record("onDefaultEvent", value);
    }

    private void record(String method, String value) {
        received.add(method + ":" + value + "@" + Thread.currentThread().getName());
        delivered.countDown();
    }
}
