/*
 * Sender row shown above a run of messages. It is a 15sp TextView built in code with fixed margins
 * and filled on bind.
 */
package cn.talnerex.moment.view.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.util.ResourceUtils;

public class SystemMessageHolder extends MessageViewHolder {

    /**
     * Margins are converted from dp once, when the class loads, using the density at that moment.
     */
    private static final int horizontalMarginPx = (int) ResourceUtils.dpToPx(12);
    private static final int topMarginPx = (int) ResourceUtils.dpToPx(15);
    private static final int bottomMarginPx = (int) ResourceUtils.dpToPx(8);

    private static View createMessageView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(15);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.leftMargin = params.rightMargin = horizontalMarginPx;
        params.topMargin = topMarginPx;
        params.bottomMargin = bottomMarginPx;
        textView.setLayoutParams(params);
        return textView;
    }

    protected SystemMessageHolder(Context context) {
        super(createMessageView(context));
    }

    @Override protected void bindMessage(IMMessage message) {
        TextView textView = (TextView) this.a;
        // Direction 0 shows the fixed self string in the pressed text color. Any other direction
        // shows getSenderName in the regular color, matching the bubble colors chosen in
        // BaseMessageHolder.
        if (message.getDirection() == 0) {
            textView.setTextColor(ResourceUtils.getColor(R.color.text_when_pressed));
            textView.setText(R.string.system_msg_for_self);
        } else {
            textView.setTextColor(ResourceUtils.getColor(R.color.text_regular));
            textView.setText(message.getSenderName());
        }
    }
}
