/*
 * Keeps the flat row list behind the chat list. Each message becomes one to three MessageItem
 * rows: an optional time divider, an optional sender row, then the content row. Rows are built by
 * MessageItem.buildItems, or inline in addMessage. A row's view type selects its holder through
 * MessageViewHolder.create. Every holder gets the click listener passed at construction. After
 * each edit the adapter calls the inherited a, b or f with the affected start and count, or with
 * no arguments.
 */
package cn.talnerex.moment.view.im;

import android.content.Context;
import android.support.v7.widget.dz;
import android.support.v7.widget.ey;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.talnerex.moment.core.message.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends dz {
    private final LayoutInflater inflater;
    /**
     * Rows, not messages: several rows can share one message and one index.
     */
    private final List<MessageItem> items = new ArrayList<>();

    private OnItemClickListener listener;

    public MessageAdapter(Context context, OnItemClickListener listener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Deprecated public void setMessages(List<IMMessage> messages) {
        items.clear();
        // This replaces every row, so indexes start again at 0.
        items.addAll(MessageItem.fromMessages(messages));
        f();
    }

    public void prependItems(List<MessageItem> items) {
        // Empty input changes nothing. Prepended rows keep their own indexes, and existing rows
        // are not renumbered.
        if (!items.isEmpty()) {
            this.items.addAll(0, items);
            a(0, items.size());
        }
    }

    public void updateItems(List<MessageItem> items) {
        if (items.isEmpty()) {
            return;
        }
        List<MessageItem> localItems = this.items;
        // With nothing shown yet, the new rows become the whole list.
        if (localItems.isEmpty()) {
            prependItems(items);
            return;
        }

        List<IMMessage> localMessages = new ArrayList<>();
        /* remove temp items for TimeDivider and SystemMessage */
        for (MessageItem item : localItems) {
            // Negative view types (-100 and -101) are divider and sender rows. Keeping only
            // content rows lists each old message once.
            if (item.viewType >= 0) {
                localMessages.add(item.message);
            }
        }
        // An old message is dropped when a new row carries the same id and seqId, so the new copy
        // replaces it. For example, old A, B, C with new rows holding B leave A and C.
        for (int i = localMessages.size() - 1; i >= 0; --i) {
            // find the identical message for update
            // delete identical message to prepare replace localItems
            for (int j = items.size() - 1; j >= 0; --j) {
                IMMessage message = localMessages.get(i);
                MessageItem item = items.get(j);
                if (item.viewType >= 0 && item.message.getId() == message.getId()
                        && item.message.getSeqId() == message.getSeqId()) {
                    localMessages.remove(i);
                    break;
                }
            }
        }

        // New rows come first. The surviving old messages are rebuilt after the last new row, so
        // their indexes continue from it and their divider and sender rows are recomputed.
        this.items.clear();
        this.items.addAll(items);
        this.items.addAll(MessageItem
                .buildItems(localMessages, items.get(items.size() - 1)));
        f();
    }

    public void appendMessages(List<IMMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        int itemCount = items.size();
        // The first new message takes the index after the last row's. With no rows, indexing starts
        // at 0.
        List<MessageItem> messageItems =
                MessageItem.buildItems(messages, itemCount == 0 ? null : items.get(itemCount - 1));

        items.addAll(messageItems);
        a(itemCount, messageItems.size());
    }

    public void addMessage(IMMessage message) {
        List<MessageItem> items = this.items;
        MessageItem lastItem = items.isEmpty() ? null : items.get(items.size() - 1);
        int itemCount = items.size();

        int addCount = 1;
        // Same index rule as buildItems: one past the last row's index, or 0 for an empty list.
        int fakeIndex = lastItem == null ? 0 : lastItem.index + 1;

        // A gap of 300000 or more from the last row's message, or an empty list, adds a divider
        // row first. A gap of 299999 adds none.
        boolean timeChanged =
                lastItem == null || message.getTimestamp() - lastItem.message.getTimestamp()
                        >= 300_000;
        if (timeChanged) {
            addCount += 1;
            // time divider item
            items.add(new MessageItem(message, -100, fakeIndex));
        }
        // Only a sender change or an empty list adds the sender row here. In buildItems, a divider
        // adds one as well.
        if (lastItem == null || lastItem.message.getSenderId() != message.getSenderId()) {
            addCount += 1;
            // system message item
            items.add(new MessageItem(message, -101, fakeIndex));
        }
        items.add(new MessageItem(message, message.getElem().getType().getValue(), fakeIndex));
        // addCount is 1 to 3 and matches the rows appended starting at itemCount.
        a(itemCount, addCount);
    }

    public void clearItems() {
        int itemCount = items.size();
        // Nothing is reported for a list that is already empty.
        if (itemCount > 0) {
            items.clear();
            b(0, itemCount);
        }
    }

    /* adapter implements */

    public MessageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int b(int position) {
        // Returns -100, -101 or the element type value, which createHolder uses to pick the
        // holder.
        return items.get(position).viewType;
    }

    @Override
    public ey b(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void a(ey holder, int position) {
        bindHolder((MessageViewHolder) holder, position);
    }

    @Override public int a() {
        return items == null ? 0 : items.size();
    }

    public MessageViewHolder createHolder(ViewGroup parent, int viewType) {
        MessageViewHolder viewHolder =
                MessageViewHolder.create(inflater, parent, viewType);
        // Clicks come back with a position in this row list, which getItem resolves.
        viewHolder.setItemClickListener(listener);
        return viewHolder;
    }

    public void bindHolder(MessageViewHolder holder, int position) {
        // Divider and sender rows bind the same message as the content row that follows them.
        holder.bind(items.get(position).message);
    }
}
