/*
 * Posted task that clears the switch's dragging flag and then sets the checked state it was
 * created with.
 */
package cn.talnerex.moment.widget;

class SwitchCheckRunnable implements Runnable {

	final Switch switchView;
	final boolean checked;

	SwitchCheckRunnable(Switch switchView, boolean checked) {

		this.switchView = switchView;
		this.checked = checked;
	}

	@Override
	public void run() {

		switchView.dragging = false;
		switchView.setChecked(checked);
	}
}
