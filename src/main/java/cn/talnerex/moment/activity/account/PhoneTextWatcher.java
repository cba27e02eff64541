/*
 * Text watcher whose only work happens after each edit. It shows the code clear button only for
 * non-empty text and passes the StringValidator.isValidCode result to autoVerify. It then removes
 * any invalid-code error state.
 */
package cn.talnerex.moment.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.talnerex.moment.util.StringValidator;

class PhoneTextWatcher implements TextWatcher {
    final ForgetPasswordActivity activity;

    PhoneTextWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE, so hiding the button keeps its space in the layout.
        activity.mClearCodeView.setVisibility(s.toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        // Every edit checks the code with StringValidator; a valid one is verified at once.
        boolean valid = StringValidator.isValidCode(s.toString());
        activity.autoVerify(valid);
        // The check means the container and hint are only touched while the error is showing, so
        // any edit dismisses the error.
        if (activity.mCodeContainer.isActivated()) {
            activity.mCodeContainer.setActivated(false);
            activity.mInvalidCodeHint.setVisibility(View.GONE);
        }
    }
}
