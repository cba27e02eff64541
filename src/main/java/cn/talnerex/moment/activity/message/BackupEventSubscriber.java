/*
 * Routes event-bus events that carry exactly one ChatEventType to
 * MessageActivityBackup.onMessageEvent. accepts checks the argument array from event.b(), and
 * handleEvent then performs the casts that check made sure of.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.enums.event.ChatEventType;

class BackupEventSubscriber extends cn.a.b.subscriber.Subscriber {
    final MessageActivityBackup$$SubRegister register;

    BackupEventSubscriber(MessageActivityBackup$$SubRegister register, MessageActivityBackup target, String methodName) {
        super(target, methodName);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object o, cn.event.bus.Event event) {
        this.handleBackupEvent((MessageActivityBackup) o, event);
    }

    protected void handleBackupEvent(MessageActivityBackup target, cn.event.bus.Event event) {
        // Assumes the event passed accepts: if it had no arguments or a different first argument,
        // the index or the cast would throw.
        target.onMessageEvent((ChatEventType) event.b()[0]);
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        Object[] args = event.b();
        return args != null && args.length == 1 && args[0] instanceof ChatEventType;
    }
}
