/*
 * Event-bus subscriber that accepts only events carrying exactly one ChatEventType argument, and
 * passes that value to the target's onSearchEvent.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;
import cn.talnerex.moment.enums.event.ChatEventType;

class SearchRoute extends Subscriber<GlobalSearchActivity> {

    final GlobalSearchActivity$$SubRegister register;

    SearchRoute(GlobalSearchActivity$$SubRegister register, GlobalSearchActivity target, String method) {
        super(target, method);
        this.register = register;
    }

    @Override
    protected void handleEvent(GlobalSearchActivity target, Event event) {
        target.onSearchEvent((ChatEventType) event.getArgs()[0]);
    }

    @Override
    public boolean accepts(Event event) {
        // All three checks matter because handleEvent reads args[0] and casts it to ChatEventType
        // without checking it again.
        Object[] args = event.getArgs();
        return args != null && args.length == 1
                && args[0] instanceof ChatEventType;
    }
}
