package cn.talnerex.moment.widget;

/**
 * The controller reads isInEditMode and never touches the sensor service when it returns true.
 */
public interface GyroscopeCallback {

	/**
	 * called when the rotation values changed
	 */
	void onValuesChanged(float x, float y);

	/**
	 * called when gyroscope pause
	 */
	void onPause();

	/**
	 * called when gyroscope resume
	 */
	void onResume();

	/**
	 * whether the view is shown in edit (UI preview) mode
	 */
	boolean isInEditMode();
}
