/*
 * A callback that holds a MessageActivity and a time fixed at creation. When invoked with a List,
 * it passes both to onMessagesLoaded, so the loaded messages are matched to that time.
 */
package cn.talnerex.moment.activity.message;

import java.util.List;

final class MessageListLoadAction implements f.c.b_2 {
    private final MessageActivity activity;

    private final long time;

    private MessageListLoadAction(MessageActivity activity, long time) {
        this.activity = activity;
        this.time = time;
    }

    public static f.c.b_2 create(MessageActivity activity, long time) {
        return new MessageListLoadAction(activity, time);
    }

    @Override
    public void a(Object o) {
        activity.onMessagesLoaded(time, (List)o);
    }
}
