/*
 * Captures a context and a view so that running it, for example when posted to a Handler, calls
 * KeyboardUtils.showSoftInput with them.
 */
package cn.talnerex.moment.util;

import android.content.Context;
import android.view.View;

final class ViewActionRunnable implements Runnable {
    private final Context context;
    private final View view;
    
    private ViewActionRunnable(Context context, View view) {
        this.context = context;
        this.view = view;
    }
    
    public static Runnable create(Context context, View view) {
        return new ViewActionRunnable(context, view);
    }
    
    @Override
    public void run() {
        KeyboardUtils.showSoftInput(context, view);
    }

}
