/*
 * A plain dialog using the BaseDialog style and the progress layout, set so taps outside it do not
 * cancel it.
 */
package cn.talnerex.moment.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.talnerex.moment.R;


public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
    }
}
