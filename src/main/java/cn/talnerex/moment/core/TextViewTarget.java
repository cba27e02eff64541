/*
 * Binds into a TextView: plain text as given, and a user through getDisplayName, which prefers the
 * remark over the name.
 */
package cn.talnerex.moment.core;

import android.widget.TextView;

public class TextViewTarget extends ViewTarget<TextView> {

    public TextViewTarget(TextView textView) {
        super(textView);
    }

    @Override
    public void bindText(TextView view, CharSequence text) {
        view.setText(text);
    }

    @Override
    public void bindUser(TextView view, UserInfo userInfo) {
        view.setText(userInfo.getDisplayName());
    }
}
