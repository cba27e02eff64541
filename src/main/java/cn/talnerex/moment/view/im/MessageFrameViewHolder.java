/*
 * Base class for message rows whose content sits in a framed container. initContent inflates
 * chat_content_frame into the holder's container, takes its first child as container2 and that
 * child's first child as imageView, and routes clicks on container2 through ItemClickListener.
 * Each background hook lets the base class set its background and then adds a foreground on
 * container2: chatfrom_bg_focused for setOtherBackground and chatto_bg_focused for
 * setSelfBackground. Both hooks need initContent to have set container2 first.
 */
package cn.talnerex.moment.view.im;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.message.MessageElem;
import cn.talnerex.moment.util.ResourceUtils;

public abstract class MessageFrameViewHolder<E extends MessageElem> extends BaseMessageHolder<E> {

    protected ImageView imageView;
    protected FrameLayout container2;

    protected MessageFrameViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent);
    }

    @Override
    protected void initContent(LayoutInflater inflater, FrameLayout container) {
        inflater.inflate(R.layout.chat_content_frame, container);
        container2 = (FrameLayout) container.getChildAt(0);
        imageView = (ImageView) container2.getChildAt(0);
        container2.setOnClickListener(ItemClickListener.create(this));
    }

    @Override
    protected void setOtherBackground() {
        super.setOtherBackground();
        container2.setForeground(ResourceUtils.getDrawable(R.drawable.chatfrom_bg_focused));
    }

    @Override
    protected void setSelfBackground() {
        super.setSelfBackground();
        container2.setForeground(ResourceUtils.getDrawable(R.drawable.chatto_bg_focused));
    }
}
