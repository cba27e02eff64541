/*
 * Event-bus subscriber that hands a single UserInfo payload to the host activity's
 * onUserInfoUpdate.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;
import cn.talnerex.moment.model.UserInfo;

class SelectUserAction extends Subscriber {
    SelectUserAction(SpaceActivity$$SubRegister register, SpaceActivity host, String methodName) {
        super(host, methodName);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object target, Event event) {
        this.selectUser((SpaceActivity) target, event);
    }

    protected void selectUser(SpaceActivity host, Event event) {
        // The cast and the [0] index depend on accepts having checked the payload first.
        host.onUserInfoUpdate((UserInfo) event.getArgs()[0]);
    }

    @Override
    public boolean accepts(Event event) {
        Object[] args = event.getArgs();
        // Accepts exactly one argument that is a UserInfo; null arrays, extra arguments and null
        // elements are all refused.
        return args != null && args.length == 1 && args[0] instanceof UserInfo;
    }

    final SpaceActivity$$SubRegister register;
}
