/*
 * After each edit, enables the activity's mRightButton only when the text is non-empty and differs
 * from oldValue. Otherwise the button is disabled.
 */
package cn.talnerex.moment.activity.account;

import android.text.Editable;
import android.text.TextWatcher;

class SettingNickNameTextWatcher implements TextWatcher {

    final SettingNickNameActivity activity;

    SettingNickNameTextWatcher(SettingNickNameActivity activity) {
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
        // Emptiness is read from the EditText inside mClearEditText's holder, while the equality
        // test uses the edited text. For example, with oldValue "abc", typing "abc" disables the
        // button and "abcd" enables it. A null oldValue never matches, so any non-empty text
        // enables it.
        if(activity.mClearEditText.getHolder().editText.getText().toString().length()==0){
            activity.mRightButton.setEnabled(false);
        }else if(paramEditable.toString().equals(activity.oldValue)){
            activity.mRightButton.setEnabled(false);
        }else{
            activity.mRightButton.setEnabled(true);
        }
    }
}
