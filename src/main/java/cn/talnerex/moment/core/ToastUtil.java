/*
 * Shows toasts from the application context and keeps only the latest one. Each show method
 * displays its new toast, then replaceToast cancels the previous toast and stores the new one.
 */
package cn.talnerex.moment.core;

import android.widget.Toast;

import cn.talnerex.moment.MomentApplication;

public class ToastUtil {
    private static Toast lastToast = null;

    /**
     * Passing the toast that is already stored cancels it before storing it again.
     */
    public static Toast replaceToast(Toast aimToast) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = aimToast;
        return aimToast;
    }

    /**
     * msg is a string resource id, and duration is a Toast length constant.
     */
    public static void showToast(int msg, int duration) {
        Toast toast = Toast.makeText(MomentApplication.getInstance(), msg, duration);
        toast.show();
        replaceToast(toast);
    }

    public static void showToast(CharSequence msg) {
        Toast toast = Toast.makeText(MomentApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
        replaceToast(toast);
    }

    public static void showToast(int msg) {
        Toast toast = Toast.makeText(MomentApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
        replaceToast(toast);
    }

    public static void showLongToast(int msg) {
        Toast mToast = Toast.makeText(MomentApplication.getInstance(), msg, Toast.LENGTH_LONG);
        mToast.show();
        replaceToast(mToast);
    }
}
