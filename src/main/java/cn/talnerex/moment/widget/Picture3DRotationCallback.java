package cn.talnerex.moment.widget;

/**
 * Invoked from Picture3DHandler: onRotationStep for message 2, onRotationOffset for message 1.
 */
public interface Picture3DRotationCallback {

	/**
	 * called for each step of the looping rotation
	 */
	void onRotationStep();

	/**
	 * called when the rotation has changed
	 */
	void onRotationOffset(int offsetX, int offsetY);
}
