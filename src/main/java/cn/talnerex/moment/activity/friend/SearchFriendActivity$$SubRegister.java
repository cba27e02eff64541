/*
 * Connects a SearchFriendActivity to the event bus so that user info updates, friend-list updates
 * and blacklist additions or removals all reach one subscriber labelled onFriendAdded, on the main
 * thread mode.
 */
package cn.talnerex.moment.activity.friend;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class SearchFriendActivity$$SubRegister<T extends SearchFriendActivity> implements Registrar<T> {

    @Override
    public void register(EventBus eventBus, T object) {
        SearchFriendSubscription lmSubscriber = new SearchFriendSubscription(this, object, "onFriendAdded()");
        eventBus.subscribe(lmSubscriber, "user_info_update", ThreadMode.MAIN);
        eventBus.subscribe(lmSubscriber, "update_friend_list", ThreadMode.MAIN);
        eventBus.subscribe(lmSubscriber, "add_black_user", ThreadMode.MAIN);
        eventBus.subscribe(lmSubscriber, "cancel_black_user", ThreadMode.MAIN);
    }
}
