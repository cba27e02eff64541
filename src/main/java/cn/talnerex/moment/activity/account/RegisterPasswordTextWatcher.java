package cn.talnerex.moment.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches RegisterActivity's password field. Any non-empty text counts as valid; the format is
 * checked on submit. An edit hides the shown hints, and the submit button is refreshed.
 */
class RegisterPasswordTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterPasswordTextWatcher(RegisterActivity activity) {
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
        boolean valid = !s.toString().isEmpty();
        activity.mClearPasswordView.setVisibility(valid ? View.VISIBLE : View.INVISIBLE);
        activity.passwordValid = valid;
        activity.hideInputHints();
        activity.updateSubmitVisibility();
    }
}
