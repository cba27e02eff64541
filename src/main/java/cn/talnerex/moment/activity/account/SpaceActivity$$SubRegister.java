package cn.talnerex.moment.activity.account;

import cn.event.bus.DeliveryThread;
import cn.event.bus.SubscriberRegistry;
import cn.event.bus.binding.SubRegister;

/**
 * Maps event-bus topics to SpaceActivity handlers. Only user_info_update uses the default delivery
 * thread; every other topic is delivered on the main thread.
 */
public class SpaceActivity$$SubRegister<T extends SpaceActivity> implements SubRegister<T> {
  @Override
  public void register(SubscriberRegistry binder, T target) {
    // Delivered on the default thread, not the main thread like the topics below.
    binder.subscribe(new SelectUserAction(this, target, "onUserInfoUpdate(cn.talnerex.moment.model.UserInfo)"), "user_info_update", DeliveryThread.DEFAULT);
    binder.subscribe(new UpdateHeaderEvent(this, target, "updateHeader()"), "friends", DeliveryThread.MAIN);
    binder.subscribe(new UpdateMyProfileEvent(this, target, "updateMyProfile()"), "profile_update", DeliveryThread.MAIN);
    binder.subscribe(new FriendStateChangedEvent(this, target, "onFriendStateChanged()"), "update_friend_list", DeliveryThread.MAIN);
    binder.subscribe(new SelectStringAction(this, target, "onBlogDelete(java.lang.String)"), "blog_deleted_event", DeliveryThread.MAIN);
  }
}
