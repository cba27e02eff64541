package cn.talnerex.moment.activity.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches ModifyPwdActivity's current password field. The save button is enabled once all three
 * fields hold a valid password; whether the two new ones match is checked on save.
 */
class OriginPwdTextWatcher implements TextWatcher {
    final ModifyPwdActivity activity;

    OriginPwdTextWatcher(ModifyPwdActivity activity) {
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
        activity.originPwdValid = ModifyPwdActivity.isPasswordValid(s);
        activity.updateSaveButton();
    }
}
