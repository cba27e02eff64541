/*
 * Shows one bitmap at a time from an array of frames, scaled to cover the view and centered, and
 * steps through the frames as gyroscope values arrive. A controller created in each constructor is
 * started on attach and stopped on detach, and it is paused or resumed through the callback
 * methods. Each sensor update moves a fractional position, and the frame drawn is that position
 * rounded down.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

public class MJpegImageView extends View implements GyroscopeCallback {

  private final Matrix frameMatrix = new Matrix();
  private final GyroscopeController playback;
  private int orientation;
  private Bitmap[] frames;
  private int currentFrame;
  /**
   * This is the fractional position, kept within 0 to frame count minus 1, and currentFrame is its
   * integer part.
   */
  private float frameProgress;
  private int frameWidth;
  private int frameHeight;

  public MJpegImageView(final Context context) {
    super(context);
    playback = new GyroscopeController(context, this);
  }

  public MJpegImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    playback = new GyroscopeController(context, this);
  }

  public MJpegImageView(final Context context, final AttributeSet attrs,
      final int defStyle) {
    super(context, attrs, defStyle);
    playback = new GyroscopeController(context, this);
  }

  public void setFrames(Bitmap[] frames, int orientation) {
    if (frames != this.frames) {
      this.frames = frames;
      // Playback starts at the middle frame: 10 frames give index 5, and an empty or null array
      // gives 0. Passing the same array again changes nothing, including the orientation.
      currentFrame = getFrameCount() / 2;
      frameProgress = currentFrame;
      this.orientation = orientation;
      updateFrameSize();
      invalidate();
    }
  }

  public Bitmap[] getFrames() {
    return frames;
  }

  private void updateFrameSize() {
    final int frameWidth = this.frameWidth;
    final int frameHeight = this.frameHeight;
    Bitmap[] frames = this.frames;
    // The first frame's size is used for all frames.
    if (frames != null && frames.length > 0 && frames[0] != null) {
      this.frameWidth = frames[0].getWidth();
      this.frameHeight = frames[0].getHeight();
    } else {
      this.frameWidth = this.frameHeight = 0;
    }
    updateMatrix();
    if (this.frameWidth != frameWidth
        || this.frameHeight != frameHeight) {
      requestLayout();
    }
  }

  private int getFrameCount() {
    return frames != null ? frames.length : 0;
  }

  private void updateMatrix() {
    final Matrix m = frameMatrix;
    m.reset();
    float scale;
    float dx = 0, dy = 0;
    final int frameWidth = this.frameWidth;
    final int frameHeight = this.frameHeight;
    if (frameWidth > 0 && frameHeight > 0) {
      final int viewWidth = getWidth();
      final int viewHeight = getHeight();
      // Aspect ratios are compared without division, and the frame is scaled so it covers the view
      // with the overflow centered. For a 400x300 frame in a 200x200 view, 80000 > 60000, so scale
      // = 200/300 (about 0.667) and dx = (200 - 266.7) / 2, which rounds to -33.
      if (frameWidth * viewHeight > viewWidth * frameHeight) {
        scale = (float) viewHeight / (float) frameHeight;
        dx = (viewWidth - frameWidth * scale) * 0.5f;
      } else {
        scale = (float) viewWidth / (float) frameWidth;
        dy = (viewHeight - frameHeight * scale) * 0.5f;
      }
      m.setScale(scale, scale);
      m.postTranslate(Math.round(dx), Math.round(dy));
    }
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateMatrix();
  }

  @Override public void onValuesChanged(float x, float y) {
    if (getFrameCount() <= 0) {
      return;
    }
    // Landscape frames follow the negated x value, and all others follow the negated y value.
    float offset = orientation == Configuration.ORIENTATION_LANDSCAPE ? -x : -y;
    if (Math.abs(offset) < 0.02F) {
      // 加一个阈值,防止抖动
      return;
    }
    // Half the offset is added and the result is clamped. With 10 frames at 5.0, an offset of 0.5
    // gives 5.25, which is still frame 5, and four such steps reach frame 6.
    frameProgress = Math.min(getFrameCount() - 1, Math.max(frameProgress + offset / 2F, 0F));
    int frame = (int) frameProgress;
    if (currentFrame != frame) {
      currentFrame = frame;
      // A recycled frame is not redrawn, and onDraw skips drawing it as well.
      if (!frames[currentFrame].isRecycled()) {
        invalidate();
      }
    }
  }

  @Override public void onPause() {
    playback.pause();
  }

  @Override public void onResume() {
    playback.resume();
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    if (getFrameCount() != 0 && getWidth() != 0 && getHeight() != 0) {
      canvas.save();
      canvas.concat(frameMatrix);
      Bitmap bitmap = frames[currentFrame];
      if (!bitmap.isRecycled()) {
        canvas.drawBitmap(bitmap, 0F, 0F, null);
      }
      canvas.restore();
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    playback.start();
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    playback.stop();
  }

}
