/*
 * Keeps the clear button's visibility in step with the text, and forwards every TextWatcher
 * callback to the ClearEditText's optional textWatcher when one is set.
 */
package cn.talnerex.moment.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.talnerex.moment.util.StringUtils;

class ClearTextWatcher implements TextWatcher {

	final ClearEditText clearEditText;

	ClearTextWatcher(ClearEditText clearEditText) {

		this.clearEditText = clearEditText;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (clearEditText.textWatcher != null) {
			clearEditText.textWatcher.onTextChanged(s, start, before, count);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		if (clearEditText.textWatcher != null) {
			clearEditText.textWatcher.beforeTextChanged(s, start, count, after);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

		// The button is visible only for non-blank trimmed text in a focused edit view, the same
		// rule ClearFocusListener uses; whitespace-only text or a lost focus hides it.
		if (!StringUtils.isNullOrEmpty(s.toString().trim()) &&
				clearEditText.holder.editText.hasFocus()) {
			clearEditText.holder.clearButton.setVisibility(View.VISIBLE);
		} else {
			clearEditText.holder.clearButton.setVisibility(View.GONE);
		}

		// The delegate runs after the visibility update, so it already sees the button shown or
		// hidden.
		if (clearEditText.textWatcher != null) {
			clearEditText.textWatcher.afterTextChanged(s);
		}
	}
}
