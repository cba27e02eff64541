/*
 * Tint list and tint mode, each paired with a flag saying whether it was set.
 */
package cn.talnerex.moment.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

class TintInfo {

	public PorterDuff.Mode tintMode;

	public boolean hasTintMode;

	public ColorStateList tintList;

	public boolean hasTintList;
}
