/*
 * Holds the listener reference from ChatSession.onMessage and forwards each delivered message to
 * ChatSession.notifyMessage, which checks the referent at that moment.
 */
package cn.talnerex.moment.core.message;

import java.lang.ref.Reference;

final class SingleMessageCallback implements f.c.b_2<IMMessage> {
    private final Reference listenerRef;

    private SingleMessageCallback(Reference listenerRef) {
        this.listenerRef = listenerRef;
    }

    public static f.c.b_2<IMMessage> of(Reference listenerRef) {
        return new SingleMessageCallback(listenerRef);
    }

    @Override
    public void a(IMMessage msg) {
        ChatSession.notifyMessage(listenerRef, msg);
    }
}
