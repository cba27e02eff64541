/*
 * Holds messages that can be added, removed and read back as a whole list.
 */
package cn.talnerex.moment.view.im;

import java.util.List;

import cn.talnerex.moment.core.message.IMMessage;

public interface MessageStore {

    void addMessage(IMMessage message);

    void removeMessage(IMMessage message);

    List<IMMessage> getMessages();

}
