package cn.talnerex.moment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

/**
 * Reads a view's android:tint and android:tintMode into a TintInfo; a value absent from the XML
 * leaves its has* flag unset.
 */
final class TintInfoFactory {

    /** Sorted by id, as obtainStyledAttributes needs: tint (0x01010121) before tintMode. */
    private static final int[] ATTRS = {android.R.attr.tint, android.R.attr.tintMode};

    private TintInfoFactory() {
    }

    static TintInfo create(Context context, AttributeSet attrs) {
        TintInfo info = new TintInfo();
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        if (a.hasValue(0)) {
            info.tintList = a.getColorStateList(0);
            info.hasTintList = true;
        }
        if (a.hasValue(1)) {
            info.tintMode = toMode(a.getInt(1, -1));
            info.hasTintMode = info.tintMode != null;
        }
        a.recycle();
        return info;
    }

    /** The values of the framework's tintMode enum. */
    private static PorterDuff.Mode toMode(int value) {
        switch (value) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return null;
        }
    }
}
