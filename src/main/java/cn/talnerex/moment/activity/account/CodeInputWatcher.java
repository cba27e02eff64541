package cn.talnerex.moment.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.talnerex.moment.util.StringValidator;

/**
 * Watches CodeConfirmActivity's code field. An edit leaves the invalid-code state, and a code of
 * valid form is submitted through submitWhenReady, which holds it back while a check is running
 * or before a code was sent.
 */
class CodeInputWatcher implements TextWatcher {
    final CodeConfirmActivity activity;

    CodeInputWatcher(CodeConfirmActivity activity) {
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
        if (activity.mCodeContainer.isActivated()) {
            activity.mCodeContainer.setActivated(false);
            activity.mInvalidCodeHint.setVisibility(View.GONE);
        }
        activity.submitWhenReady(StringValidator.isValidCode(s.toString()));
    }
}
