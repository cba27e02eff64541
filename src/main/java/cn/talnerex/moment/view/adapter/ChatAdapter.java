package cn.talnerex.moment.view.adapter;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.talnerex.moment.R;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.message.MessageType;
import cn.talnerex.moment.model.MessageItem;

import java.util.List;

/**
 * Adapter for the chat session list. Item ids are user ids, so a user should appear at most once
 * in the list.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    private final Fragment fragment;
    private final LayoutInflater inflater;
    private ChatItemListener listener;

    public void setListener(ChatItemListener listener) {
        this.listener = listener;
    }

    public void setSessions(List<MessageItem> sessions) {
        this.sessions = sessions;
        notifyDataSetChanged();
    }

    public void removeSession(int position) {
        // Throws if no list has been set or the position is out of range.
        this.sessions.remove(position);
        notifyItemRemoved(position);
    }

    public MessageItem getSession(int position) {
        // Returns null only when no list has been set. An out-of-range position still throws.
        return sessions == null ? null : sessions.get(position);
    }

    private List<MessageItem> sessions;

    public ChatAdapter(Fragment fragment, LayoutInflater inflater) {
        this.fragment = fragment;
        this.inflater = inflater;
        // Stable ids let the RecyclerView keep row views across notifyDataSetChanged. This relies
        // on getItemId giving each row a distinct value.
        this.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Throws if called before setSessions, because getSession then returns null.
        return getSession(position).getUserId();
    }

    @Override
    public int getItemCount() {
        return sessions == null ? 0 : sessions.size();
    }

    public boolean isEmpty() {
        return getItemCount() <= 0;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.chat_list_item, parent, false);
        ChatViewHolder holder = new ChatViewHolder(itemView);
        // The holder is captured instead of the bind position, so the row is resolved when the
        // click happens. Listeners are set once per created holder, not on every bind.
        itemView.setOnClickListener(v -> dispatchItemClick(holder, v));
        itemView.setOnLongClickListener(v -> dispatchItemLongClick(holder, v));
        return holder;
    }

    void dispatchItemClick(ChatViewHolder holder, View itemView) {
        int position = holder.getAdapterPosition();
        // Clicks with a negative position, or with no listener set, are dropped.
        if (position >= 0 && listener != null) {
            listener.onItemClick(this, itemView, position);
        }
    }

    boolean dispatchItemLongClick(ChatViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // Returns false, leaving the long click unconsumed, when the position is negative or no
        // listener is set.
        return position >= 0 && listener != null && listener.onItemLongClick(this, view, position);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        MessageItem session = sessions.get(position);
        Avatar.load(fragment, session.getUserId(), holder.avatar);
        UserInfo.showUser(session.getUserId(), holder.title);

        int unreadCount = session.getUnreadCount();
        if (unreadCount > 0) {
            holder.unReadCountView.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the badge. For example, 150 shows "99+" and 42 shows
            // "42".
            holder.unReadCountView.setText(unreadCount > 99 ? "99+" : (unreadCount + ""));
        } else {
            holder.unReadCountView.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled holder never keeps an old
            // count.
            holder.unReadCountView.setText("");
        }

        if (session.getUserId() == -10001) {
            // Visibility is only changed when it differs from the wanted state.
            if (holder.content.getVisibility() != View.GONE) {
                holder.content.setVisibility(View.GONE);
            }
        } else {
            if (holder.content.getVisibility() != View.VISIBLE) {
                holder.content.setVisibility(View.VISIBLE);
            }

            holder.date.setText(session.getDateText());

            switch (MessageType.fromValue(session.getMessageType())) {
                // Both image kinds show the same picture string instead of the message text.
                case MJPEG_IMAGE:
                case IMAGE:
                    holder.content.setText(R.string.picture);
                    break;
                default:
                    holder.content.setText(session.getContentText());
                    break;
            }
        }
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar) ImageView avatar;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.content) TextView content;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.unread_count) TextView unReadCountView;

        public ChatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
