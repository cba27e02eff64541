/*
 * Registers an AddFriendListActivity on the event bus. Contact-sync events reach
 * loadOnContactSyncUpdate on the main thread.
 */
package cn.talnerex.moment.activity.friend;

public class AddFriendListActivity$$SubRegister<T extends AddFriendListActivity> implements
        cn.a.b.subscriber.Registrar<T> {

  @Override
  public void register(cn.event.bus.EventBus bus, T target) {
    bus.subscribe(new AddFriendResultRoute(this, target, "loadOnContactSyncUpdate(cn.talnerex.moment.common.event.ContactSyncEvent)"), "", cn.event.bus.ThreadMode.MAIN);
    // One route object serves three tags, so each of them triggers the same contact reload on the
    // default thread.
    AddFriendEmptyRoute routable = new AddFriendEmptyRoute(this, target, "loadMemberInContact()");
    bus.subscribe(routable, "contact", cn.event.bus.ThreadMode.DEFAULT);
    bus.subscribe(routable, "update_friend_list", cn.event.bus.ThreadMode.DEFAULT);
    bus.subscribe(routable, "add_black_user", cn.event.bus.ThreadMode.DEFAULT);
  }
}
