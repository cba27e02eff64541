package cn.talnerex.moment.activity.account;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;

/**
 * Subscriber that makes its BasePrivacySelectAct reload through update when an event with no
 * arguments arrives.
 */
class PrivacySelectTask extends Subscriber {
    final BasePrivacySelectAct$$SubRegister register;

    PrivacySelectTask(BasePrivacySelectAct$$SubRegister register, BasePrivacySelectAct activity, String tag) {
        super(activity, tag);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object target, Event event) {
        // The target must be a BasePrivacySelectAct, or the cast throws.
        this.executeOn(((BasePrivacySelectAct)target), event);
    }

    protected void executeOn(BasePrivacySelectAct activity, Event event) {
        activity.update();
    }

    // Only events without arguments are handled
    @Override
    public boolean accepts(Event event) {
        return event.getArgs() == null || event.getArgs().length == 0;
    }
}
