package cn.talnerex.moment.activity;

import cn.a.b.subscriber.Registrar;
import cn.a.b.subscriber.Subscriber;
import cn.event.bus.Event;
import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;

/**
 * What the app's generated registrars look like (e.g. SplashActivity$$SubRegister), for
 * BusTestActivity: "bus_test_main" on the main thread, "bus_test_default" on the bus's executor.
 */
public class BusTestActivity$$SubRegister<T extends BusTestActivity> implements Registrar<T> {
    @Override
    public void register(EventBus bus, T target) {
        bus.subscribe(new StringSubscriber(target, "onMainEvent(java.lang.String)", true), "bus_test_main", ThreadMode.MAIN);
        bus.subscribe(new StringSubscriber(target, "onDefaultEvent(java.lang.String)", false), "bus_test_default", ThreadMode.DEFAULT);
    }

    static final class StringSubscriber extends Subscriber<BusTestActivity> {
        private final boolean main;

        StringSubscriber(BusTestActivity target, String method, boolean main) {
            super(target, method);
            this.main = main;
        }

        @Override
        protected void handleEvent(BusTestActivity target, Event event) {
            if (main) {
                target.onMainEvent((String) event.getArgs()[0]);
            } else {
                target.onDefaultEvent((String) event.getArgs()[0]);
            }
        }

        @Override
        public boolean accepts(Event event) {
            Object[] args = event.getArgs();
            return args != null && args.length == 1 && args[0] instanceof String;
        }
    }
}
