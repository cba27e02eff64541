package cn.talnerex.moment.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches LoginActivity's password field. Any non-empty text counts as valid; the format check
 * runs on submit. An edit hides a shown password hint, and the submit button is refreshed.
 */
class PasswordTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PasswordTextWatcher(LoginActivity activity) {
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
        activity.hidePasswordHint();
        activity.updateSubmitButton();
    }
}
