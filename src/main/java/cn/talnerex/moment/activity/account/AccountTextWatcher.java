package cn.talnerex.moment.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the account field of LoginActivity or ForgetPasswordActivity, whichever it was made for.
 * Any non-empty text counts as valid; the checks against the number's format run on submit. An
 * edit hides a shown number hint, and the submit button is refreshed with the new flag.
 */
class AccountTextWatcher implements TextWatcher {
    final LoginActivity loginActivity;
    final ForgetPasswordActivity forgetPasswordActivity;

    AccountTextWatcher(LoginActivity activity) {
        this.loginActivity = activity;
        this.forgetPasswordActivity = null;
    }

    AccountTextWatcher(ForgetPasswordActivity activity) {
        this.loginActivity = null;
        this.forgetPasswordActivity = activity;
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
        if (loginActivity != null) {
            loginActivity.mClearNumberView.setVisibility(valid ? View.VISIBLE : View.INVISIBLE);
            loginActivity.accountValid = valid;
            loginActivity.hideNumberHint();
            loginActivity.updateSubmitButton();
        } else {
            forgetPasswordActivity.mClearNumberView.setVisibility(valid ? View.VISIBLE : View.INVISIBLE);
            forgetPasswordActivity.accountValid = valid;
            forgetPasswordActivity.hideNumberHint();
            forgetPasswordActivity.updateSubmitVisibility();
        }
    }
}
