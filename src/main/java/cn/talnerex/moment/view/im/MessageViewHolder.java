/*
 * Base of every chat row holder. It keeps the click listener and exposes a final bind that
 * delegates to bindMessage. create picks the concrete holder from a row's view type.
 */
package cn.talnerex.moment.view.im;

import android.support.v7.widget.ey;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.message.MessageType;

public abstract class MessageViewHolder extends ey {
    private OnItemClickListener itemClickListener;

    protected MessageViewHolder(View itemView) {
        super(itemView);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected void onItemClicked(View view) {
        // A click is dropped when e() is negative or no listener has been set.
        int position = e();
        if (position >= 0 && itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    public final void bind(IMMessage message) {
        bindMessage(message);
    }

    protected abstract void bindMessage(IMMessage message);

    public static MessageViewHolder create(LayoutInflater inflater, ViewGroup parent,
            int viewType) {

        MessageViewHolder holder = null;

        // -100: time divider, -101: system message
        if (viewType == -100) {
            // Divider and sender rows build their views in code from the parent's context and need
            // no inflater.
            holder = new TimeDividerHolder(parent.getContext());
        } else if (viewType == -101){
            holder = new SystemMessageHolder(parent.getContext());
        } else {
            // Types other than TEXT, IMAGE and MJPEG_IMAGE throw, so each new element type needs a
            // case here.
            switch (MessageType.fromValue(viewType)) {
                case TEXT:
                    holder = new TextMessageHolder(inflater, parent);
                    break;
                case IMAGE:
                    holder = new ImageMessageHolder(inflater, parent);
                    break;
                case MJPEG_IMAGE:
                    holder = new MjpegMessageHolder(inflater, parent);
                    break;
                default:
                    throw new IllegalStateException("unknown type:" + viewType);
            }
        }

        return holder;
    }
}
