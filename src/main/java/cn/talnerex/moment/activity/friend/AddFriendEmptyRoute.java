/*
 * Event-bus subscriber that makes AddFriendListActivity reload the members found in contacts when
 * an event carries no arguments. accepts filters each event, then handleEvent casts the stored
 * subscriber and delegates to handleEmpty.
 */
package cn.talnerex.moment.activity.friend;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;

class AddFriendEmptyRoute extends Subscriber {
  final AddFriendListActivity$$SubRegister register;

  AddFriendEmptyRoute(AddFriendListActivity$$SubRegister register, AddFriendListActivity subscriber,
      String methodName) {
    super(subscriber, methodName);
    this.register = register;
  }

  @Override
  protected void handleEvent(Object subscriber, Event event) {
    handleEmpty((AddFriendListActivity) subscriber, event);
  }

  protected void handleEmpty(AddFriendListActivity subscriber, Event event) {
    subscriber.loadMemberInContact();
  }

  @Override
  public boolean accepts(Event event) {
    // A null argument array and a zero-length one both count as empty. An event with one or more
    // arguments is rejected here.
    if (event.getArgs() == null || event.getArgs().length == 0) {
      return true;
    }
    return false;
  }
}
