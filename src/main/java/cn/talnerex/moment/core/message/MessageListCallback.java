/*
 * Holds the listener reference given by ChatSession and, for each delivered list, calls
 * ChatSession.notifyHistory, which resolves the reference only at that moment.
 */
package cn.talnerex.moment.core.message;

import java.lang.ref.Reference;
import java.util.List;

final class MessageListCallback implements f.c.b_2<List<IMMessage>> {
    private final Reference listRef;

    private MessageListCallback(Reference listRef) {
        this.listRef = listRef;
    }

    public static f.c.b_2<List<IMMessage>> of(Reference listRef) {
        return new MessageListCallback(listRef);
    }

    @Override
    public void a(List<IMMessage> msgs) {
        ChatSession.notifyHistory(listRef, msgs);
    }
}
