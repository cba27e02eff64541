package cn.talnerex.moment.widget;

/**
 * Only the new state is passed, not the switch that changed.
 */
public interface SwitchCheckListener {

	/**
	 * called when the switch's checked state changes
	 */
	void onCheckedChanged(boolean checked);
}
