/*
 * Subscribes a ContactListActivity to the event bus. User-info updates arrive on the default
 * thread, contact-sync events on the main thread, and several tags share one reload route.
 */
package cn.talnerex.moment.activity.friend;

public class ContactListActivity$$SubRegister<T extends ContactListActivity> implements
        cn.a.b.subscriber.Registrar<T> {

  @Override
  public void register(cn.event.bus.EventBus bus, T target) {
    bus.subscribe(new ContactItemSubscriber(this, target, "onUserInfoUpdate(cn.talnerex.moment.model.UserInfo)"), "user_info_update", cn.event.bus.ThreadMode.DEFAULT);
    bus.subscribe(new ContactListSubscriber(this, target, "loadOnContactSyncUpdate(cn.talnerex.moment.common.event.ContactSyncEvent)"), "", cn.event.bus.ThreadMode.MAIN);
    // This route calls loadContact and serves five tags, so friend, contact and blacklist changes
    // all reload the whole list.
    ContactListRefreshSubscriber routable = new ContactListRefreshSubscriber(this, target, "loadContact()");
    bus.subscribe(routable, "update_friend_list", cn.event.bus.ThreadMode.DEFAULT);
    bus.subscribe(routable, "contact", cn.event.bus.ThreadMode.DEFAULT);
    bus.subscribe(routable, "friends", cn.event.bus.ThreadMode.DEFAULT);
    bus.subscribe(routable, "cancel_black_user", cn.event.bus.ThreadMode.DEFAULT);
    bus.subscribe(routable, "add_black_user", cn.event.bus.ThreadMode.DEFAULT);
  }
}
