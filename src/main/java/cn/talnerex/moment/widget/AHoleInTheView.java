/*
 * Dims the whole view with one color and cuts a transparent circle out of it, centered in the
 * padded content area. Drawing happens on an offscreen layer, so the CLEAR pass erases only the
 * fill just drawn and leaves whatever lies behind the view visible through the hole.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

public class AHoleInTheView extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

  private int color = 0xF0000000;

  public AHoleInTheView(Context context) {
    super(context);
  }

  public AHoleInTheView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AHoleInTheView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setColor(int color) {
    this.color = color;
    invalidate();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override protected void onDraw(@NonNull Canvas canvas) {
    final int w = getWidth(), h = getHeight();
    // The diameter is the smaller padded side: a 300x200 view with 10 padding on every side gives
    // min(280, 180) = 180, and a result of zero or less skips the hole.
    final int d = Math.min(w - getPaddingLeft() - getPaddingRight(),
        h - getPaddingTop() - getPaddingBottom());

    final Paint paint = this.paint;
    paint.setColor(color);
    // The shared paint still carries CLEAR from the previous draw, so it is reset before the fill.
    paint.setXfermode(null);
    canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG);

    canvas.drawPaint(paint);

    if (d > 0) {
      final float cx = (w + getPaddingLeft() - getPaddingRight()) * .5f;
      final float cy = (h + getPaddingTop() - getPaddingBottom()) * .5f;
      paint.setColor(0xFF000000);
      paint.setXfermode(clearMode);
      canvas.drawCircle(cx, cy, d * .5f, paint);
    }

    canvas.restore();
  }
}
