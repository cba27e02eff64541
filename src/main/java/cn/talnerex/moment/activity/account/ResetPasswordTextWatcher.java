/*
 * Runs after each text edit and keeps the activity's state in step with whether the text is empty.
 * It writes codeValid, refreshes the submit button through updateSubmitVisibility, shows
 * mClearCodeView only when there is text, and clears an activated mCodeContainer.
 */
package cn.talnerex.moment.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ResetPasswordTextWatcher implements TextWatcher {
    final ResetPasswordActivity activity;

    ResetPasswordTextWatcher(ResetPasswordActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        // The text counts as valid as soon as it is non-empty: for example, "1" gives true and ""
        // gives false.
        final boolean valid = !paramEditable.toString().isEmpty();
        activity.codeValid = valid;
        // codeValid is assigned before updateSubmitVisibility runs, so the refresh sees the new
        // value.
        activity.updateSubmitVisibility();
        activity.mClearCodeView.setVisibility(valid ? View.VISIBLE : View.INVISIBLE);
        // An activated mCodeContainer is deactivated and mInvalidCodeHint is hidden on the next
        // edit. Otherwise this step does nothing.
        if(activity.mCodeContainer.isActivated()){
            activity.mCodeContainer.setActivated(false);
            activity.mInvalidCodeHint.setVisibility(View.GONE);
        }
    }
}
