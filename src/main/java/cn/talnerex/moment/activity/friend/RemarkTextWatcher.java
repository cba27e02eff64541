package cn.talnerex.moment.activity.friend;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the save action of SetRemarkNameActivity while the remark field holds text.
 */
class RemarkTextWatcher implements TextWatcher {

    final SetRemarkNameActivity activity;

    RemarkTextWatcher(SetRemarkNameActivity activity) {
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
        activity.mRightAction.setEnabled(s.length() > 0);
    }
}
