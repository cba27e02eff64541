/*
 * Shows an image that shifts with device motion. Every non-null drawable is wrapped for
 * center-crop scaling and then wrapped again in a parallax drawable, and a sensor controller feeds
 * that drawable while the view is attached and its window is visible. Attach, detach and
 * visibility callbacks, plus onPause and onResume, start and stop the sensor. Images set by
 * resource id or URI drop the parallax wrapper and stop it.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.talnerex.moment.drawable.ImageScaleType;
import cn.talnerex.moment.drawable.ParallaxDrawable;
import cn.talnerex.moment.drawable.ParallaxSensorController;
import cn.talnerex.moment.drawable.ScaleTypeDrawable;

public class AutoParallaxImageView extends ImageView implements GyroscopeCallback{

  private final ParallaxSensorController parallaxSensor;
  private ParallaxDrawable parallaxDrawable;
  /**
   * Tracks window attachment, so resumeParallax starts the sensor only between onAttachedToWindow
   * and onDetachedFromWindow.
   */
  private boolean attached;

  public AutoParallaxImageView(final Context context) {
    this(context, null);
  }

  public AutoParallaxImageView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AutoParallaxImageView(final Context context, final AttributeSet attrs,
      final int defStyle) {
    super(context, attrs, defStyle);
    // FIT_XY lets the wrapper fill the view, and the cropping comes from the wrapped drawable's
    // CENTER_CROP.
    setScaleType(ScaleType.FIT_XY);
    parallaxSensor = new ParallaxSensorController(context);
  }

  @Override
  public void setImageResource(final int resId) {
    super.setImageResource(resId);
    parallaxDrawable = null;
    stopParallax();
  }

  @Override
  public void setImageURI(final Uri uri) {
    super.setImageURI(uri);
    parallaxDrawable = null;
    stopParallax();
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    // The sensor is stopped before a new wrapper replaces the old one. When this runs from the
    // super constructor, attached is still false, so resumeParallax never reaches the sensor,
    // which does not exist yet.
    stopParallax();
    if (drawable != null) {
      drawable = new ScaleTypeDrawable(drawable, ImageScaleType.CENTER_CROP);
      drawable = parallaxDrawable = new ParallaxDrawable(drawable);
      resumeParallax();
    }
    super.setImageDrawable(drawable);
  }

  public void resumeParallax() {
    if (attached && getWindowVisibility() == View.VISIBLE) {
      startParallax();
    }
  }

  private void startParallax() {
    final ParallaxDrawable drawable = parallaxDrawable;
    if (drawable != null) {
      parallaxSensor.start(drawable);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    if (getWindowVisibility() == View.VISIBLE) {
      startParallax();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
    parallaxSensor.stop();
  }

  @Override
  protected void onWindowVisibilityChanged(final int visibility) {
    super.onWindowVisibilityChanged(visibility);
    if (visibility == View.VISIBLE && attached) {
      startParallax();
    } else {
      parallaxSensor.stop();
    }
  }

  public void stopParallax() {
    // The super constructor can set an image before the sensor exists.
    if (parallaxSensor != null) {
      parallaxSensor.stop();
    }
  }

  @Override public void onValuesChanged(float x, float y) {
    // This is null when the image came from a resource id, a URI or a null drawable, and in that
    // case sensor values are dropped.
    if (parallaxDrawable != null){
      parallaxDrawable.onValuesChanged(x,y);
    }
  }

  @Override public void onPause() {
    parallaxSensor.stop();
  }

  @Override public void onResume() {
    resumeParallax();
  }
}
