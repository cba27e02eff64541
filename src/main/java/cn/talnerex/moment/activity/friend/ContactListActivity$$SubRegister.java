package cn.talnerex.moment.activity.friend;

public class ContactListActivity$$SubRegister<T extends ContactListActivity> implements
        cn.a.b.b.b_2<T> {

  @Override
  public void register(cn.a.b.b_2 bus, T target) {
    // User info updates and sync events each have their own route. The five list topics share one
    // route, and every one of them calls loadContact.
    bus.a(new ContactItemSubscriber(this, target, "onUserInfoUpdate(cn.talnerex.moment.model.UserInfo)"), "user_info_update", cn.a.b.j.DEFAULT);
    // Sync events are delivered on the main thread; all other topics use the default thread.
    bus.a(new ContactListSubscriber(this, target, "loadOnContactSyncUpdate(cn.talnerex.moment.common.event.ContactSyncEvent)"), "", cn.a.b.j.MAIN);
    ContactListRefreshSubscriber routable = new ContactListRefreshSubscriber(this, target, "loadContact()");
    bus.a(routable, "update_friend_list", cn.a.b.j.DEFAULT);
    bus.a(routable, "contact", cn.a.b.j.DEFAULT);
    bus.a(routable, "friends", cn.a.b.j.DEFAULT);
    bus.a(routable, "cancel_black_user", cn.a.b.j.DEFAULT);
    bus.a(routable, "add_black_user", cn.a.b.j.DEFAULT);
  }
}
