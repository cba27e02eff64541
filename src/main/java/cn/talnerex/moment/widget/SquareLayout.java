/*
 * Forces this frame to be square, with its height taken from the width that the normal measure
 * pass produces.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareLayout extends FrameLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int size = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        // A second measure runs only when the first result is not square. For example, a 300x200
        // result is measured again with EXACTLY 300 for both sides, so the children are measured
        // at the final size.
        if (measuredWidth != getMeasuredHeight()) {
            super.onMeasure(size, size);
        }
    }
}
