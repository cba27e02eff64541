package cn.talnerex.moment.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches ResetPasswordActivity's first field, the new password. Any non-empty text counts as
 * valid; the format is checked on submit. An edit hides a shown hint on this field.
 */
class ResetPasswordAccountTextWatcher implements TextWatcher {
    final ResetPasswordActivity activity;

    ResetPasswordAccountTextWatcher(ResetPasswordActivity activity) {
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
        final boolean valid = !s.toString().isEmpty();
        activity.accountValid = valid;
        activity.updateSubmitVisibility();
        activity.mClearNumberView.setVisibility(valid ? View.VISIBLE : View.INVISIBLE);
        if (activity.mNumberInputContainer.isActivated()) {
            activity.hideAccountHint();
        }
    }
}
