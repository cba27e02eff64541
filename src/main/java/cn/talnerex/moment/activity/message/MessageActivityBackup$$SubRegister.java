/*
 * Registers a BackupEventSubscriber for the given MessageActivityBackup on the bus, labelled with
 * the onMessageEvent(ChatEventType) signature, an empty tag and ThreadMode.MAIN.
 */
package cn.talnerex.moment.activity.message;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class MessageActivityBackup$$SubRegister<T extends MessageActivityBackup> implements Registrar<T> {
    @Override
    public void register(EventBus bus, T t) {
        bus.subscribe(new BackupEventSubscriber(this, t, "onMessageEvent(cn.talnerex.moment.enums.event.ChatEventType)"), "", ThreadMode.MAIN);
    }
}
