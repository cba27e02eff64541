/*
 * Event-bus subscriber that passes the single ContactSyncEvent carried by an event to
 * AddFriendListActivity.loadOnContactSyncUpdate. accepts screens each event, then handleEvent
 * casts the stored subscriber and calls handleResult.
 */
package cn.talnerex.moment.activity.friend;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;
import cn.talnerex.moment.common.event.ContactSyncEvent;

class AddFriendResultRoute extends Subscriber {
  final AddFriendListActivity$$SubRegister register;

  AddFriendResultRoute(AddFriendListActivity$$SubRegister register, AddFriendListActivity subscriber,
      String methodName) {
    super(subscriber, methodName);
    this.register = register;
  }

  @Override
  protected void handleEvent(Object subscriber, Event event) {
    handleResult((AddFriendListActivity) subscriber, event);
  }

  protected void handleResult(AddFriendListActivity subscriber, Event event) {
    // Example: an event whose args are {syncEvent} leads to loadOnContactSyncUpdate(syncEvent).
    // Args of length zero or two, or a lone argument of another type, fail accepts and never reach
    // this point.
    subscriber.loadOnContactSyncUpdate((ContactSyncEvent) event.getArgs()[0]);
  }

  /**
   * Accepts only events with exactly one ContactSyncEvent parameter. handleResult casts params[0]
   * without checking and relies on this filter.
   */
  @Override
  public boolean accepts(Event event) {
    Object[] params = event.getArgs();
    if (params == null || params.length != 1
        || !(params[0] instanceof ContactSyncEvent)) {
      return false;
    }
    return true;
  }
}
