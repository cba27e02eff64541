/*
 * Turns message callbacks into chat events on the user repository. A received batch posts
 * NEW_MESSAGES, onMessage posts UPDATED and onMessage2 posts SENDING.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.message.BatchMessageListener;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.message.MessageCallback;
import cn.talnerex.moment.enums.event.ChatEventType;

import java.util.List;

public class UserMessageListener implements MessageCallback, cn.talnerex.moment.core.message.MessageListener, BatchMessageListener {

    private final int uid;

    public UserMessageListener(int uid) {
        this.uid = uid;
    }


    @Override
    public void onMessagesReceived(List<IMMessage> events) {
        sendMessage(ChatEventType.NEW_MESSAGES);
    }

    @Override
    public void onMessage(IMMessage message) {
        sendMessage(ChatEventType.UPDATED);
    }

    @Override
    public void onMessage2(IMMessage imMessage) {
        sendMessage(ChatEventType.SENDING);
    }

    private void sendMessage(ChatEventType eventType) {
        // Events are posted only while this listener's uid is the logged-in user, so a listener
        // left from another account stays silent.
        if (SessionManager.getDefaultInstance().getLoginUserId() == uid) {
            MomentApplication.getComponent().getUserRepository().post(eventType);
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserMessageListener that = (UserMessageListener) o;
        // Equality and hash depend on uid alone, so two listeners for the same uid count as equal
        // in sets and maps.
        return uid == that.uid;
    }

    @Override
    public int hashCode() {
        return uid;
    }
}
