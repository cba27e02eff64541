/*
 * A callback that holds a MessageActivity and a time captured at creation. When invoked, it casts
 * its argument to Throwable and reports the failure through onMessagesLoadFailed, paired with that
 * time.
 */
package cn.talnerex.moment.activity.message;

final class MessageErrorAction implements f.c.b_2 {
    private final MessageActivity activity;

    private final long time;

    private MessageErrorAction(MessageActivity activity, long time) {
        this.activity = activity;
        this.time = time;
    }

    public static f.c.b_2 create(MessageActivity activity, long time){
        return new MessageErrorAction(activity, time);
    }

    @Override
    public void a(Object o) {
        activity.onMessagesLoadFailed(time, (Throwable)o);
    }
}
