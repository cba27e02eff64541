/*
 * A subscriber over MessageElem values that passes each one received through a to the activity's
 * sendMessageBody. It inherits everything else from EmptySubscriber.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.core.message.MessageElem;
import cn.talnerex.moment.util.EmptySubscriber;

class MessageModelSubscriber extends EmptySubscriber<MessageElem> {
    final MessageActivity activity;
    MessageModelSubscriber(MessageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(MessageElem t) {
        this.activity.sendMessageBody(t);
    }
}
