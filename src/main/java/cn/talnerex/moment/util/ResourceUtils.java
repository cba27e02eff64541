/*
 * Static access to resources, screen metrics and drawables through the Context saved by init. init
 * must run before any other method, because each one reads the static fields and would otherwise
 * hit null.
 */
package cn.talnerex.moment.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.TypedValue;

@SuppressWarnings("deprecation")
public final class ResourceUtils {

    private static Resources resources;
    /**
     * Held for the life of the process; only getDrawable reads it.
     */
    private static Context context;

    public static void init(Context c) {
        context = c;
        resources = c.getResources();
    }

    public static Resources getResources() {
        return resources;
    }

    public static String getString(int resId) {
        return resources.getString(resId);
    }
    
    public static String getFormattedString(int resId, Object... args) {
        return resources.getString(resId, args);
    }

    public static Drawable getDrawable(int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    public static float dpToPx(float dp) {
        // Scales by the display density; for example, 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int getScreenWidth() {
        return resources.getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return resources.getDisplayMetrics().heightPixels;
    }
    
    public static int getColor(int resid) {
        // Resources.getColor(int) is deprecated, and the class-level annotation suppresses that
        // warning.
        return resources.getColor(resid);
    }

}
