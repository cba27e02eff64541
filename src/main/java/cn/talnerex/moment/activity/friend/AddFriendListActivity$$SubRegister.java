package cn.talnerex.moment.activity.friend;

public class AddFriendListActivity$$SubRegister<T extends AddFriendListActivity> implements
        cn.a.b.b.b_2<T> {

  @Override
  public void register(cn.a.b.b_2 bus, T target) {
    // Sync events run on the main thread because their handler dismisses a dialog. The other
    // topics use the default thread and only start a load.
    bus.a(new AddFriendResultRoute(this, target, "loadOnContactSyncUpdate(cn.talnerex.moment.common.event.ContactSyncEvent)"), "", cn.a.b.j.MAIN);
    AddFriendEmptyRoute routable = new AddFriendEmptyRoute(this, target, "loadMemberInContact()");
    // One route object is shared by all three topics, so each of them triggers the same reload.
    bus.a(routable, "contact", cn.a.b.j.DEFAULT);
    bus.a(routable, "update_friend_list", cn.a.b.j.DEFAULT);
    bus.a(routable, "add_black_user", cn.a.b.j.DEFAULT);
  }
}
