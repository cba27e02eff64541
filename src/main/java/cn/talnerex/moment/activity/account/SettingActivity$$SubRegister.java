/*
 * Subscribes a SettingActivity to two event-bus topics: "profile_update" goes to a refresh
 * subscriber delivered on the main thread, and "logout_event" goes to a relogin subscriber on the
 * default thread mode.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class SettingActivity$$SubRegister<T extends SettingActivity> implements Registrar<T> {

    @Override
    public void register(EventBus eventBus, T subscriber) {
        SettingRefreshSubscriber subAction0 = new SettingRefreshSubscriber(this, subscriber,"onUpdateProfile()");
        eventBus.subscribe(subAction0, "profile_update", ThreadMode.MAIN);
        SettingReloginSubscriber subAction1 = new SettingReloginSubscriber(this, subscriber,"onLogout()");
        eventBus.subscribe(subAction1, "logout_event", ThreadMode.DEFAULT);
    }
}
