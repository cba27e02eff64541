/*
 * Text bubble holder. A 15sp TextView is added to the base frame, recolored by the base class
 * according to direction, and given the element's text on bind.
 */
package cn.talnerex.moment.view.im;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.talnerex.moment.core.message.TextElem;

class TextMessageHolder extends BaseMessageHolder<TextElem> {
    private TextView textView;

    protected TextMessageHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent);
    }

    /**
     * Called from the base constructor, so textView is assigned here. Adding an initializer to
     * that field would reset it after this runs.
     */
    @Override protected void initContent(LayoutInflater inflater, FrameLayout container) {
        textView = new TextView(container.getContext());
        textView.setTextSize(15);
        textView.setTextColor(Color.WHITE);
        container.addView(textView);
    }

    @Override protected void onTextColorChanged(ColorStateList colorStates) {
        super.onTextColorChanged(colorStates);
        textView.setTextColor(colorStates);
    }

    @Override public void bind(TextElem elem) {
        textView.setText(elem.getText());
        textView.requestLayout();
    }
}
