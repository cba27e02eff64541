/*
 * Builds a row whose value text sits on the right, next to whatever the parent lays out under the
 * title id. During construction, one TextView is created, styled from the SimpleTextItem XML
 * attributes and added as a child of this layout. After that, the public setters and getters only
 * forward to that TextView, so they may be called at any time once the view exists.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talnerex.moment.R;

public class SimpleTextItem extends NameTextLayout {

    private TextView valueView;

    /**
     * Kept as a field, but it is only used once, when the value view is added in initViews.
     */
    private RelativeLayout.LayoutParams valueLayoutParams;

    public TextView getValueTextView(){
        return valueView;
    }

    public SimpleTextItem(Context context) {
        this(context, null);
    }

    public SimpleTextItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTextItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs, defStyle);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle) {

        this.setGravity(Gravity.CENTER_VERTICAL);

        valueView = new TextView(context);

        valueLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The two rules together stretch the value view from the right edge of the title view to
        // the parent's right edge. Because its gravity is RIGHT, short text hugs the right edge,
        // and long text is cut with an ellipsis.
        valueLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        valueLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_item_title);

        // A left margin of 13.3dp, converted to pixels for the current screen. For example, at
        // density 2.0 it is 26.6, which the cast truncates to 26px.
        valueLayoutParams.setMargins(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.3f,
                        getResources().getDisplayMetrics()), 0, 0, 0);

        valueView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        valueView.setSingleLine(true);
        valueView.setEllipsize(TextUtils.TruncateAt.END);

        // The attribute indices checked below are positions in R.styleable.SimpleTextItem.
        // getIndexCount covers only attributes that are actually set, so any attribute that is not
        // set keeps the default declared before the loop.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SimpleTextItem,
                defStyle, 0);
        int indexCount = array.getIndexCount();
        // The default is applied later as raw pixels (COMPLEX_UNIT_PX), so an unset size gives
        // 14px, not 14sp. getDimensionPixelSize converts a dp or sp value from XML into pixels.
        int textSize = 14;
        int drawablePadding = 0;
        CharSequence text = "";
        Drawable drawableRight = null;
        ColorStateList textColor = null;
        // Indices into R.styleable.SimpleTextItem
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            if (index == 0) {
                drawableRight = array.getDrawable(index);
            } else if (index == 1) {
                text = array.getText(index);
            } else if (index == 2) {
                textColor = array.getColorStateList(index);
            } else if (index == 3) {
                textSize = array.getDimensionPixelSize(index, textSize);
            } else if (index == 4) {
                drawablePadding = array.getDimensionPixelSize(index, drawablePadding);
            }
        }
        // The TypedArray is recycled once every value has been copied into locals, so it must not
        // be read after this point.
        array.recycle();

        // The XML drawable goes on the right of the text. A null value leaves no compound drawable
        // on any side.
        valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight,
                null);

        valueView.setText(text);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The color is applied only when the attribute was set, so otherwise the TextView keeps
        // its default color.
        if (textColor != null) {
            valueView.setTextColor(textColor);
        }
        valueView.setCompoundDrawablePadding(drawablePadding);

        addView(valueView, valueLayoutParams);

    }

    /**
     * This places the drawable on the left of the value text. It clears the right drawable set
     * from XML, because the other three sides are passed as null.
     */
    public void setValueNameIcon(Drawable drawable) {
        valueView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setValueNameIcon(int drawableRes) {
        valueView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setValueNameText(CharSequence text) {
        valueView.setText(text);
    }

    public void setValueNameText(int resid) {
        valueView.setText(resid);
    }

    /**
     * A null ColorStateList is rejected with a NullPointerException before it reaches the
     * TextView.
     */
    public void setValueNameTextColor(
            ColorStateList colors) {
        if(colors == null){
            throw new NullPointerException("ColorStateList can not be null!");
        }
        valueView.setTextColor(colors);
    }

    public void setValueNameTextColor(int color) {
        valueView.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) treats the value as scaled pixels (sp), unlike the constructor
     * path, which sets pixels.
     */
    public void setValueNameTextSize(int size){
        valueView.setTextSize(size);
    }

    /**
     * Sets the padding between the Drawable and the text.
     *
     * @param padding Pixel value of the padding between the Drawable and the text
     */
    public void setValueTextDrawablePadding(int padding){
        valueView.setCompoundDrawablePadding(padding);
    }

    /**
     * Converts the text to a plain String, so any spans are dropped.
     */
    public String getValueNameText() {
        return valueView.getText().toString();
    }
}
