/*
 * Delivers bus events that carry a single ChatEventType argument to ChatFragment.onMessageChanged.
 * accepts screens the argument array, handleEvent casts the target to ChatFragment, and invoke
 * casts the first argument.
 */
package cn.talnerex.moment.view.fragment;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;
import cn.talnerex.moment.enums.event.ChatEventType;

class MessageEventSubscriber extends Subscriber {
  final ChatFragment$$SubRegister register;

  MessageEventSubscriber(final ChatFragment$$SubRegister register, final ChatFragment target, final String methodId) {
    super(target, methodId);
    this.register = register;
  }
  @Override
  protected void handleEvent(final Object o, final Event e) {
    invoke((ChatFragment) o, e);
  }
  protected void invoke(final ChatFragment reference, final Event e) {
    Object o0 = e.getArgs()[0];
    reference.onMessageChanged((ChatEventType) o0);
  }
  @Override
  public boolean accepts(final Event e) {
    Object[] array = e.getArgs();
    // Matches only an args array of exactly one element that is a ChatEventType; a null array or
    // any other length is rejected.
    return (array != null && array.length == 1)
            && ((array[0] instanceof ChatEventType));
  }
}
