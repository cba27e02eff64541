/*
 * Receives several messages in one call, as MessageManager.dispatchBatch delivers them.
 */
package cn.talnerex.moment.core.message;

import java.util.List;

public interface BatchMessageListener {

    void onMessagesReceived(List<IMMessage> messages);

}
