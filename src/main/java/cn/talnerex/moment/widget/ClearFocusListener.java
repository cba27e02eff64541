/*
 * Shows the clear button only when the edit view gains focus while holding non-blank text, and
 * hides it on every other focus change.
 */
package cn.talnerex.moment.widget;

import android.view.View;
import android.widget.EditText;

import cn.talnerex.moment.util.StringUtils;

class ClearFocusListener implements View.OnFocusChangeListener {

	final ClearEditText clearEditText;

	ClearFocusListener(ClearEditText clearEditText) {

		this.clearEditText = clearEditText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// The cast expects the listener to be set on an EditText; on any other view type it throws
		// ClassCastException.
		EditText editText = (EditText)v;
		// The text is trimmed first, so text of only spaces counts as empty and keeps the button
		// hidden.
		if (hasFocus && !StringUtils.isNullOrEmpty(editText.getText().toString().trim())) {
			clearEditText.holder.clearButton.setVisibility(View.VISIBLE);
			// Moves the caret to the end; for example, when the text "abc" gains focus the caret
			// lands at index 3.
			clearEditText.holder.editText.setSelection(clearEditText.holder.editText.getText().toString().length());
		} else {
			clearEditText.holder.clearButton.setVisibility(View.GONE);
		}
	}
}
