/*
 * Subscribes a SpaceActivity to five event-bus topics. Each subscription wraps the target with the
 * signature of the method it reaches. user_info_update uses the DEFAULT thread mode, while
 * friends, profile_update, update_friend_list and blog_deleted_event use MAIN.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.ThreadMode;
import cn.event.bus.EventBus;
import cn.a.b.subscriber.Registrar;

public class SpaceActivity$$SubRegister<T extends SpaceActivity> implements Registrar<T> {
  @Override
  public void register(EventBus binder, T target) {
    binder.subscribe(new SelectUserAction(this, target, "onUserInfoUpdate(cn.talnerex.moment.model.UserInfo)"), "user_info_update", ThreadMode.DEFAULT);
    binder.subscribe(new ClearHeaderAction(this, target, "updateHeader()"), "friends", ThreadMode.MAIN);
    binder.subscribe(new LoadSelfInfoAction(this, target, "updateMyProfile()"), "profile_update", ThreadMode.MAIN);
    binder.subscribe(new ReloadUserAction(this, target, "onFriendStateChanged()"), "update_friend_list", ThreadMode.MAIN);
    binder.subscribe(new SelectStringAction(this, target, "onBlogDelete(java.lang.String)"), "blog_deleted_event", ThreadMode.MAIN);
  }
}
