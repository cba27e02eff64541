/*
 * Subscribes a GlobalSearchActivity to the event bus on the main thread. One route naming
 * onChanged() listens to "update_friend_list" and "friends". A second route names
 * onMessageEvent(MessageEvent).
 */
package cn.talnerex.moment.activity.account;

public class GlobalSearchActivity$$SubRegister<T extends GlobalSearchActivity> implements cn.a.b.subscriber.Registrar<T> {
  @Override public void register(cn.event.bus.EventBus eventBus, T subscriber) {
    MenuClickRoute route0 = new MenuClickRoute(this, subscriber, "onChanged()");
    eventBus.subscribe(route0, "update_friend_list", cn.event.bus.ThreadMode.MAIN);
    eventBus.subscribe(route0, "friends", cn.event.bus.ThreadMode.MAIN);
    SearchRoute route1 = new SearchRoute(this, subscriber, "onMessageEvent(cn.talnerex.moment.common.event.MessageEvent)");
    eventBus.subscribe(route1, "", cn.event.bus.ThreadMode.MAIN);
  }
}
