/*
 * Holder for the time divider row: a centered 12sp TextView spanning the row width, showing
 * TimeUtils.formatTimestamp of the message time.
 */
package cn.talnerex.moment.view.im;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.TimeUtils;

public class TimeDividerHolder extends MessageViewHolder {

    private static View createTimeView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextSize(12);
        textView.setTextColor(0xFFa8aab3);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // topMarginPx is declared below but is a static field. It is set when the class loads,
        // before any holder is built.
        params.topMargin = topMarginPx;
        textView.setLayoutParams(params);

        return textView;
    }

    private static final int topMarginPx = (int) ResourceUtils.dpToPx(20);

    protected TimeDividerHolder(Context context) {
        super(createTimeView(context));
    }

    @Override protected void bindMessage(IMMessage message) {
        ((TextView)
                a).setText(TimeUtils.formatTimestamp(message.getTimestamp()));
    }
}
