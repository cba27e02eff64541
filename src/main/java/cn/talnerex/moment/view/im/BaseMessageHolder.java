/*
 * Base for message bubble holders. It inflates a frame layout and lets a subclass add its content
 * to that frame. On bind it picks text color and background from the message direction, then hands
 * the typed element to the subclass. Subclasses supply initContent and bind, and may override the
 * color hook.
 */
package cn.talnerex.moment.view.im;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.message.MessageElem;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.util.ResourceUtils;

abstract class BaseMessageHolder<E extends MessageElem> extends MessageViewHolder {
    protected final FrameLayout container;

    protected BaseMessageHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_msg_content_frame, parent, false));
        container = (FrameLayout) a;
        // This runs during construction, before the subclass constructor body and field
        // initializers. Any subclass field set here must not also have an initializer, or the
        // initializer would overwrite it.
        initContent(inflater, container);
    }

    @Override
    protected final void bindMessage(IMMessage message) {
        // Direction 0 gets the self text color and the blue selector. Any other value gets the
        // other text color and the white selector.
        if (message.getDirection() == 0) {
            onTextColorChanged(getSelfTextColor());
            setSelfBackground();
        } else {
            onTextColorChanged(getOtherTextColor());
            setOtherBackground();
        }

        // The cast is unchecked and relies on MessageViewHolder.create choosing this holder from
        // the same element type value. A mismatched element fails with ClassCastException when the
        // subclass bind receives it.
        bind((E) message.getElem());
    }

    /**
     * Empty hook. Subclasses that show text override it to apply the color.
     */
    protected void onTextColorChanged(ColorStateList colorStates) {

    }

    protected void setSelfBackground() {
        a.setBackgroundResource(R.drawable.btn_blue_selector);
    }

    protected void setOtherBackground() {
        a.setBackgroundResource(R.drawable.btn_white_selector);
    }

    protected ColorStateList getSelfTextColor() {
        return ResourceUtils.getResources().getColorStateList(R.color.text_when_pressed);
    }

    protected ColorStateList getOtherTextColor() {
        return ResourceUtils.getResources().getColorStateList(R.color.text_regular);
    }

    protected abstract void initContent(LayoutInflater inflater, FrameLayout container);

    public abstract void bind(E elem);
}
