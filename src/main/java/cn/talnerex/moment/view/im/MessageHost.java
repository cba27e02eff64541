/*
 * Callbacks a message list makes on its host: fetching messages by id, reporting scroll progress,
 * loading older pages with a ToggleCallback, and showing a message.
 */
package cn.talnerex.moment.view.im;

import java.util.List;

import cn.talnerex.moment.core.message.IMMessage;

public interface MessageHost {
    List<IMMessage> getMessages(int id);

    void onScrollProgress(float progress, boolean isSelected);

    void loadMessages(int seqId, boolean isSelected, ToggleCallback callback);

    void showMessage(IMMessage message);
}
