package cn.talnerex.moment.activity.account;

/**
 * Both friend-list topics share one route object. Every registration here is delivered on MAIN.
 */
public class GlobalSearchActivity$$SubRegister<T extends GlobalSearchActivity> implements cn.a.b.b.b_2<T> {
  @Override public void register(cn.a.b.b_2 eventBus, T subscriber) {
    MenuClickRoute route0 = new MenuClickRoute(this, subscriber, "onChanged()");
    eventBus.a(route0, "update_friend_list", cn.a.b.j.MAIN);
    eventBus.a(route0, "friends", cn.a.b.j.MAIN);
    SearchRoute route1 = new SearchRoute(this, subscriber, "onMessageEvent(cn.talnerex.moment.common.event.MessageEvent)");
    eventBus.a(route1, "", cn.a.b.j.MAIN);
  }
}
