/*
 * Runnable that performs a click on the given Switch when it runs.
 */
package cn.talnerex.moment.widget;

final class SwitchClickRunnable implements Runnable {

	final Switch switchView;

	SwitchClickRunnable(Switch switchView) {

		this.switchView = switchView;
	}

	@Override
	public void run() {

		switchView.performClick();
	}
}
