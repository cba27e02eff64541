/*
 * Delivers bus events that carry a single ContactSyncEvent argument to
 * ChatFragment.loadOnContactSyncUpdate. accepts screens the event's argument array, handleEvent
 * casts the target, and invoke casts the first argument and calls the fragment.
 */
package cn.talnerex.moment.view.fragment;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;
import cn.talnerex.moment.common.event.ContactSyncEvent;

class ContactSyncEventSubscriber extends Subscriber {
  final ChatFragment$$SubRegister register;

  ContactSyncEventSubscriber(final ChatFragment$$SubRegister register, final ChatFragment target, final String methodId) {
    super(target, methodId);
    this.register = register;
  }
  @Override
  protected void handleEvent(final Object o, final Event e) {
    invoke((ChatFragment) o, e);
  }
  protected void invoke(final ChatFragment reference, final Event e) {
    Object o0 = e.getArgs()[0];
    reference.loadOnContactSyncUpdate((ContactSyncEvent) o0);
  }
  @Override
  public boolean accepts(final Event e) {
    Object[] array = e.getArgs();
    // Only an args array of exactly one element matches; null, empty or longer arrays, and any
    // other argument type, are rejected.
    return (array != null && array.length == 1)
            && ((array[0] instanceof ContactSyncEvent));
  }
}
