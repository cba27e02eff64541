/*
 * A one-time tip showing an icon above a text, both given as resource ids. Tapping the tip
 * dismisses it, and through OneTimeDialog that records that it should not show again.
 */
package cn.talnerex.moment.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.talnerex.moment.R;

public class TipDialog extends OneTimeDialog {
    private final int        iconRes;
    private final int        textRes;

    public TipDialog(Context context, String prefKey, int iconRes, int textRes) {
        super(context, prefKey);
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    @Override
    protected void configureWindow(Window window) {
        window.setContentView(R.layout.dialog_tip);
        TextView tipView = (TextView) window.findViewById(R.id.tip);
        tipView.setText(textRes);
        // The icon goes in the top drawable slot; an iconRes of 0 shows no icon.
        tipView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        tipView.setOnClickListener(TipClickListener.create(this));
    }

    void onTipClick(View v) {
        dismissDialog();
    }
}
