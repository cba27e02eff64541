/*
 * Shows a dialog only while a boolean preference under prefKey is true, with a missing key read as
 * true, and writes false when the dialog is dismissed, so it appears until its first dismissal.
 * showIfNeeded builds the dialog, lets the subclass fill its window through configureWindow, and
 * shows it, returning whether it did. onDismiss then stores the flag through saveDismissed.
 */
package cn.talnerex.moment.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.a.as;
import android.view.Window;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;

public abstract class OneTimeDialog implements DialogInterface.OnDismissListener {
    private final Context context;
    private final SharedPreferences prefs;
    private final String prefKey;
    private as dialog;

    public OneTimeDialog(Context context, String prefKey) {
        this(context, MomentApplication.getComponent().getSharedPreferences(), prefKey);
    }

    public OneTimeDialog(Context context, SharedPreferences prefs, String prefKey) {
        this.context = context;
        this.prefs = prefs;
        this.prefKey = prefKey;
    }

    public boolean showIfNeeded() {
        if (prefs.getBoolean(prefKey, true)) {
            showDialog();
            return true;
        }
        return false;
    }

    private void showDialog() {
        as dialog = new as(context, R.style.AppTheme_dialog_no_dim_amount);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        dialog.setOnDismissListener(this);
        configureWindow(dialog.getWindow());
        dialog.show();
        // Calling showIfNeeded again before a dismissal makes a second dialog, and this field then
        // keeps only the newer one.
        this.dialog = dialog;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    private boolean shouldSaveOnDismiss() {
        return true;
    }

    protected void saveDismissed() {
        // apply writes the flag in the background, without blocking the dismiss.
        prefs.edit().putBoolean(prefKey, false).apply();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (shouldSaveOnDismiss()) {
            saveDismissed();
        }
    }

    protected abstract void configureWindow(Window window);
}
