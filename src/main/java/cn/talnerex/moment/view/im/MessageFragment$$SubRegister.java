/*
 * Registers a MessageFragment with the event bus. "new_message" events go to a ReloadHandler and
 * "input_text_changed" events go to a PositionHandler, both on ThreadMode.DEFAULT.
 */
package cn.talnerex.moment.view.im;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class MessageFragment$$SubRegister<T extends MessageFragment> implements Registrar<T> {
  @Override
  public void register(EventBus bus, T target) {
    bus.subscribe(new ReloadHandler(this, target, "onNewMessage()"), "new_message", ThreadMode.DEFAULT);
    bus.subscribe(new PositionHandler(this, target, "OnInputTextChanged(int)"), "input_text_changed", ThreadMode.DEFAULT);
  }
}
