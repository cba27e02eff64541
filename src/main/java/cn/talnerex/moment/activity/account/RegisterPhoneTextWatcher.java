package cn.talnerex.moment.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches RegisterActivity's phone number field. Any non-empty text counts as valid; the number is
 * checked on submit. An edit hides the shown hints, and the submit button is refreshed.
 */
class RegisterPhoneTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterPhoneTextWatcher(RegisterActivity activity) {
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
        activity.mClearNumberView.setVisibility(valid ? View.VISIBLE : View.INVISIBLE);
        activity.phoneValid = valid;
        activity.hideInputHints();
        activity.updateSubmitVisibility();
    }
}
