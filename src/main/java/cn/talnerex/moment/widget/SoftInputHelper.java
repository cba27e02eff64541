/*
 * Shows the soft keyboard, preferring InputMethodManager's showSoftInputUnchecked looked up by
 * reflection and falling back to the public showSoftInput.
 */
package cn.talnerex.moment.widget;

import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Method;

class SoftInputHelper {

	private Method showSoftInputMethod;

	SoftInputHelper() {

		try {
			this.showSoftInputMethod = InputMethodManager.class.getMethod(
					"showSoftInputUnchecked", int.class, ResultReceiver.class);
			this.showSoftInputMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
			// not available; show() falls back to showSoftInput
		}
	}

	void show(InputMethodManager imm, View view, int flags) {

		// Any exception from the reflective call falls through to showSoftInput, so the keyboard
		// request is still made.
		if (showSoftInputMethod != null) {
			try {
				// The reflective call takes the flags and a null ResultReceiver; it does not use
				// the view.
				showSoftInputMethod.invoke(imm, flags, null);
				return;
			} catch (Exception e) {
				// No-op
			}
		}

		imm.showSoftInput(view, flags);
	}
}
