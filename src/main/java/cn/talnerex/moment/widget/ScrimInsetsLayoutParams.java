package cn.talnerex.moment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import cn.talnerex.moment.R;

public class ScrimInsetsLayoutParams extends ViewGroup.MarginLayoutParams {

    /** Draw child layers inside the top inset. */
    public boolean drawTop;
    /** Draw child layers inside the bottom inset. */
    public boolean drawBottom;
    /** Draw child layers inside the start inset. */
    public boolean drawStart;
    /** Draw child layers inside the end inset. */
    public boolean drawEnd;

    /** The edge this view is anchored to, -1 when unset. */
    public int anchorEdge = -1;

    public ScrimInsetsLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Copied params keep the field defaults: no draw flags and anchorEdge -1.
        super(layoutParams);
    }

    public ScrimInsetsLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices 0 to 4 follow R.styleable.ScrimInsetsLayout_Layout. Missing values default to -1
        // and false, which match the field defaults.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrimInsetsLayout_Layout);
        anchorEdge = a.getInt(0, -1);
        drawTop = a.getBoolean(1, false);
        drawBottom = a.getBoolean(2, false);
        drawStart = a.getBoolean(3, false);
        drawEnd = a.getBoolean(4, false);
        // The TypedArray must not be read after recycle.
        a.recycle();
    }
}
