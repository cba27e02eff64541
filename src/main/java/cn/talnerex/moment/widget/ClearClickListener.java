/*
 * Empties the inner edit text of the owning ClearEditText on every click it receives, whichever
 * view was clicked.
 */
package cn.talnerex.moment.widget;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

	final ClearEditText clearEditText;

	ClearClickListener(ClearEditText clearEditText) {

		this.clearEditText = clearEditText;
	}

	@Override
	public void onClick(View v) {

		clearEditText.holder.editText.setText("");
	}
}
