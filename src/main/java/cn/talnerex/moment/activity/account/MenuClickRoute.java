/*
 * Event-bus subscriber that accepts only events with no arguments, whether the args are null or an
 * empty array, and answers each one it accepts by calling refreshSearch on the target
 * GlobalSearchActivity.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;

class MenuClickRoute extends Subscriber<GlobalSearchActivity> {

    final GlobalSearchActivity$$SubRegister register;

    MenuClickRoute(GlobalSearchActivity$$SubRegister register, GlobalSearchActivity target, String method) {
        super(target, method);
        this.register = register;
    }

    @Override
    protected void handleEvent(GlobalSearchActivity target, Event event) {
        target.refreshSearch();
    }

    @Override
    public boolean accepts(Event event) {
        return event.getArgs() == null || event.getArgs().length == 0;
    }
}
