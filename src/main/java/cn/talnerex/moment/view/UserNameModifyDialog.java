/*
 * A dialog for entering a user name that is not cancelable, so back presses and outside taps leave
 * it open. Both of its buttons pass the current text of the name field to the optional listener
 * and then dismiss.
 */
package cn.talnerex.moment.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;

public class UserNameModifyDialog extends Dialog {

    @BindView(R.id.eit_name)
    EditText mEitNameView;
    @BindView(R.id.textView4)
    TextView textView4;
    private  UserNameListener listener;

    public void setListener(UserNameListener listener) {
        this.listener = listener;
    }

    public UserNameModifyDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_user_name_layout);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.to_login)
    public void onConfirmClick() {
        // Both callbacks get the raw text, which may be empty; no trimming or checks happen here.
        if (listener != null)
            listener.onConfirm(mEitNameView.getText().toString());
        dismiss();
    }

    @OnClick(R.id.dialog_close_view)
    public void onCancelClick() {
        if (listener != null)
            listener.onCancel(mEitNameView.getText().toString());

        dismiss();
    }
}
