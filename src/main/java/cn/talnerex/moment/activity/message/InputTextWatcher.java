/*
 * Forwards each text change in the bound input view to MessageActivity.onInputTextChanged.
 * Finder.castParam is given the callback and target method names with their parameter positions,
 * and it performs the CharSequence-to-Editable cast. The before and after hooks do nothing.
 */
package cn.talnerex.moment.activity.message;

import android.text.Editable;
import android.text.TextWatcher;

import butterknife.internal.Finder;

class InputTextWatcher implements TextWatcher {
    final MessageActivity$$ViewBinder binder;
    final MessageActivity activity;
    final Finder finder;

    InputTextWatcher(MessageActivity$$ViewBinder binder, MessageActivity activity, Finder finder) {
        this.binder = binder;
        this.activity = activity;
        this.finder = finder;
    }
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        ((MessageActivity)activity).onInputTextChanged((Editable) finder.castParam(text, "onTextChanged", 0, "onInputTextChanged", 0));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
