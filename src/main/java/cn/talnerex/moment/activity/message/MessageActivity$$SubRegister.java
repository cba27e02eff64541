/*
 * Registers two main-thread handlers for the given MessageActivity on the bus, one tagged
 * "updateName()" under "friends" and one tagged with the onMessageEvent signature under an empty
 * string.
 */
package cn.talnerex.moment.activity.message;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class MessageActivity$$SubRegister<T extends MessageActivity> implements Registrar<T> {
   @Override
   public void register(EventBus bus, T input) {
      bus.subscribe(new InitDataHandler(this, input, "updateName()"), "friends", ThreadMode.MAIN);
      bus.subscribe(new UserEventHandler(this, input, "onMessageEvent(cn.talnerex.moment.enums.event.ChatEventType)"), "", ThreadMode.MAIN);
   }
}
