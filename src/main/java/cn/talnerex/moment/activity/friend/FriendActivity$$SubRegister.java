/*
 * Connects a FriendActivity to the event bus through two subscribers, each built with the
 * signature string of the activity method it targets: user_info_update goes to one labelled
 * onUserInfoUpdate on the default thread mode, and four friend-list topics go to one labelled
 * loadFriendListFromLocal on the main thread mode.
 */
package cn.talnerex.moment.activity.friend;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class FriendActivity$$SubRegister<T extends FriendActivity> implements Registrar<T> {

    @Override
    public void register(EventBus eventBus, T object) {
        FriendContactSubscriber lmSubscriber1 = new FriendContactSubscriber(this, object, "onUserInfoUpdate(cn.talnerex.moment.model.UserInfo)");
        eventBus.subscribe(lmSubscriber1, "user_info_update", ThreadMode.DEFAULT);
        // A single subscriber object serves all four topics, so any of them leads to the same
        // local reload.
        FriendRefreshSubscriber lmSubscriber = new FriendRefreshSubscriber(this, object, "loadFriendListFromLocal()");
        eventBus.subscribe(lmSubscriber, "friend_notification", ThreadMode.MAIN);
        eventBus.subscribe(lmSubscriber, "update_friend_list", ThreadMode.MAIN);
        eventBus.subscribe(lmSubscriber, "add_black_user", ThreadMode.MAIN);
        eventBus.subscribe(lmSubscriber, "friends", ThreadMode.MAIN);
    }
}
