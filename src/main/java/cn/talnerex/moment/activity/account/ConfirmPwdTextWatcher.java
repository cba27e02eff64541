package cn.talnerex.moment.activity.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches ModifyPwdActivity's repeated new password field. The save button is enabled once all
 * three fields hold a valid password; whether the two new ones match is checked on save.
 */
class ConfirmPwdTextWatcher implements TextWatcher {
    final ModifyPwdActivity activity;

    ConfirmPwdTextWatcher(ModifyPwdActivity activity) {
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
        activity.confirmPwdValid = ModifyPwdActivity.isPasswordValid(s);
        activity.updateSaveButton();
    }
}
