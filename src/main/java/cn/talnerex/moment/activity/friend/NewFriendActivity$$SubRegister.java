/*
 * Connects a NewFriendActivity to the event bus. Six friend, contact and blacklist topics share
 * one subscriber labelled updateReadCountAndLoadData on the main thread mode, and user_info_update
 * goes to a second subscriber labelled onUserInfoUpdate on the default thread mode.
 */
package cn.talnerex.moment.activity.friend;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class NewFriendActivity$$SubRegister<T extends NewFriendActivity> implements Registrar<T> {

    @Override
    public void register(EventBus eventBus, T object) {
        NewFriendRefreshSubscriber lmSubscriber = new NewFriendRefreshSubscriber(this, object, "updateReadCountAndLoadData()");
        eventBus.subscribe(lmSubscriber, "friend_notification", ThreadMode.MAIN);
        eventBus.subscribe(lmSubscriber, "update_friend_list", ThreadMode.MAIN);
        eventBus.subscribe(lmSubscriber, "contact", ThreadMode.MAIN);
        eventBus.subscribe(lmSubscriber, "add_black_user", ThreadMode.MAIN);
        eventBus.subscribe(lmSubscriber, "cancel_black_user", ThreadMode.MAIN);
        eventBus.subscribe(lmSubscriber, "friends", ThreadMode.MAIN);
    // A separate subscriber is needed because this target takes a UserInfo argument, while the
    // first one names a no-argument method.
    NewFriendContactSubscriber lmSubscriber1 = new NewFriendContactSubscriber(this, object, "onUserInfoUpdate(cn.talnerex.moment.model.UserInfo)");
    eventBus.subscribe(lmSubscriber1, "user_info_update", ThreadMode.DEFAULT);
    }
}
