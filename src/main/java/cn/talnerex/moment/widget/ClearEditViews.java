/*
 * Plain holder for a content view, an edit text and a clear button, tied to the ClearEditText that
 * owns it.
 */
package cn.talnerex.moment.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Holds the views of a {@link ClearEditText}.
 */
public class ClearEditViews {

	public View contentView;

	public EditText editText;

	public ImageView clearButton;

	final ClearEditText owner;

	public ClearEditViews(final ClearEditText owner) {

		this.owner = owner;
	}
}
