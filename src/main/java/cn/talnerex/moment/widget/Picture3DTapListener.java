package cn.talnerex.moment.widget;

/**
 * Single taps arrive only after the gesture detector rules out a double tap.
 */
public interface Picture3DTapListener {

	/**
	 * called when {@link Picture3DView} has tapped
	 */
	void onPictureTapped(Picture3DView view);

	/**
	 * called when {@link Picture3DView} has been double tapped
	 */
	void onPictureDoubleTapped(Picture3DView view);

}
