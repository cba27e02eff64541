package cn.talnerex.moment.activity.friend;

import cn.eventbus.core.Event;
import cn.eventbus.core.subscriber.Subscriber;
import cn.talnerex.moment.enums.event.UpdateStatus;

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
    subscriber.onFriendEvent((UpdateStatus) event.getParams()[0]);
  }

  /**
   * Accepts only events with exactly one UpdateStatus parameter. handleResult casts params[0]
   * without checking and relies on this filter.
   */
  @Override
  public boolean accepts(Event event) {
    Object[] params = event.getParams();
    if (params == null || params.length != 1
        || !(params[0] instanceof UpdateStatus)) {
      return false;
    }
    return true;
  }
}
