/*
 * Click listener bound to an Activity; it passes each click, together with the clicked view, to
 * ActionableTitleBar.onTitleBarClick, and create() is the only way to build one.
 */
package cn.talnerex.moment.widget;

import android.app.Activity;
import android.view.View;

final class TitleBarClickListener implements View.OnClickListener {

	private final Activity activity;

	private TitleBarClickListener(Activity activity) {

		this.activity = activity;
	}

	public static View.OnClickListener create(Activity activity) {

		return new TitleBarClickListener(activity);
	}

	@Override
	public void onClick(View v) {

		ActionableTitleBar.onTitleBarClick(activity, v);
	}
}
