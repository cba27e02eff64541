/*
 * One row of the chat list. It holds a message, its view type (-100 time divider, -101 sender row,
 * otherwise the element type value) and an index shared by every row of that message. buildItems
 * expands messages into rows, continuing from a previous row's index, sender and time.
 */
package cn.talnerex.moment.view.im;

import java.util.ArrayList;
import java.util.List;

import cn.talnerex.moment.core.message.IMMessage;

public class MessageItem {
    public final IMMessage message;
    public final int viewType;
    public final int index;

    public MessageItem(IMMessage message, int viewType, int index) {
        this.message = message;
        this.index = index;
        this.viewType = viewType;
    }

    public static List<MessageItem> fromMessages(List<IMMessage> messages) {
        return buildItems(messages, null);
    }

    public static List<MessageItem> buildItems(List<IMMessage> messages, MessageItem prevItem) {
        // Null or empty input gives an empty list.
        if (messages == null || messages.isEmpty()) {
            return new ArrayList<>(0);
        }

        int messageCount = messages.size();
        List<MessageItem> items =
                new ArrayList<>(messages.size());

        if (messageCount > 0) {
            // Without a previous row, indexes start at 0. The time of -1 also puts a divider
            // before the first message whenever its timestamp is 299999 or more.
            int fakeIndex = prevItem == null ? 0 : prevItem.index + 1;
            int lastSenderId = prevItem == null ? -1 : prevItem.message.getSenderId();
            long lastTimestamp = prevItem == null ? -1 : prevItem.message.getTimestamp();

            for (int i = 0; i < messages.size(); ++i) {
                int index = fakeIndex + i;
                IMMessage message = messages.get(i);

                // The gap is measured from the last divider's message, not the previous message.
                // With a reference of 1000000, a time of 1300000 adds a divider and becomes the
                // new reference, while 1299999 does neither.
                boolean timeChanged = message.getTimestamp() - lastTimestamp >= 300_000;

                if (timeChanged) {
                    lastTimestamp = message.getTimestamp();
                    // time divider item
                    items.add(new MessageItem(message, -100, index));
                }
                // A divider always adds a sender row, and a sender change adds one even without a
                // divider.
                if (timeChanged || lastSenderId != message.getSenderId()) {
                    lastSenderId = message.getSenderId();
                    // system message item
                    items.add(new MessageItem(message, -101, index));
                }
                items.add(new MessageItem(message, message.getElem().getType().getValue(), index));
            }
        }

        return items;
    }
}
