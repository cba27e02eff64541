/*
 * Subscribes one handler, labelled "initData()", for a SendActivity to three event names:
 * update_friend_list, friends and add_black_user. All three are delivered in ThreadMode.MAIN, so
 * the same handler runs on the main thread for any of them.
 */
package cn.talnerex.moment.activity.message;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class SendActivity$$SubRegister<T extends SendActivity> implements Registrar<T> {
    @Override
    public void register(EventBus eventBus, T activity) {
        SendEmptyEventSubscriber s = new SendEmptyEventSubscriber(this, activity, "initData()");
        eventBus.subscribe(s, "update_friend_list", ThreadMode.MAIN);
        eventBus.subscribe(s, "friends", ThreadMode.MAIN);
        eventBus.subscribe(s, "add_black_user", ThreadMode.MAIN);
    }
}
