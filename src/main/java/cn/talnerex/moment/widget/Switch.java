package cn.talnerex.moment.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import cn.talnerex.moment.R;


/**
 * CompoundButton that draws its own track and thumb. Separate on and off thumb drawables are shown
 * while dragging, with the thumb width interpolated between them.
 */
public class Switch extends CompoundButton {

  public Switch(Context context) {
    this(context, null);
  }

  public Switch(Context context, AttributeSet attrs) {
    // Default style attribute
    this(context, attrs, R.attr.momentSwitchStyle);
  }

  public Switch(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews(context, attrs, defStyle);
  }

  private int switchMinWidth;
  private int switchPadding;

  private static final int TOUCH_MODE_IDLE = 0;
  private static final int TOUCH_MODE_DOWN = 1;
  private static final int TOUCH_MODE_DRAGGING = 2;

  private Drawable defaultThumbDrawable;

  private Drawable thumbDrawable;
  private Drawable thumbOnDrawable;
  private Drawable thumbOffDrawable;

  private Drawable trackDrawable;

  private int trackLeft; // Left edge of the track drawable
  private int trackTop; // Top edge of the track drawable
  private int trackBottom; // Bottom edge of the track drawable
  private int trackRight; // Right edge of the track drawable
  float thumbPosition;

  int thumbAlpha;
  int offThumbInset;
  private int onThumbWidth; // Width of the on thumb drawable
  private int onWidth; // Intrinsic width of the on thumb drawable
  private int offWidth; // Intrinsic width of the off thumb drawable
  private int thumbOffsetDiff; // Half the difference between on and off width

  int switchTravel; // track width decreased by thumb insets and on width

  // Current thumb width, interpolated between on and off widths while dragging
  int thumbWidth;

  private int thumbInset;
  private final Rect paddingRect = new Rect();
  private TextPaint textPaint;
  private Layout onTextLayout;
  private Layout offLayout;
  boolean dragging = false;
  private int touchMode;
  private int touchSlop;
  private float downX;
  private float downY;
  private float lastTouchX;
  private float lastTouchY;
  @SuppressLint("Recycle")
  private VelocityTracker velocityTracker = VelocityTracker.obtain();
  private int minFlingVelocity;

  private int trackHeight;
  private int trackWidth;

  private SwitchClickRunnable tapRunnable;
  private int tapTimeout;

  private void initViews(Context context, AttributeSet attrs, int defStyle) {
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    final Resources res = getResources();
    textPaint.density = res.getDisplayMetrics().density;
    // Indices into R.styleable.Switch
    final TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.Switch, defStyle, 0);
    // The default thumb is drawn when idle; the on and off thumbs are drawn only while dragging.
    defaultThumbDrawable = a.getDrawable(2);

    thumbDrawable = defaultThumbDrawable;

    thumbOnDrawable = a.getDrawable(3);
    thumbOffDrawable = a.getDrawable(4);

    trackDrawable = a.getDrawable(5);

    switchMinWidth = a.getDimensionPixelSize(0, 0);

    switchPadding = a.getDimensionPixelSize(1, 0);
    a.recycle();

    final ViewConfiguration config = ViewConfiguration.get(context);
    touchSlop = config.getScaledTouchSlop();
    minFlingVelocity = config.getScaledMinimumFlingVelocity();
    // A tap must end within the pressed-state duration plus the tap timeout.
    tapTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();

    // Refresh display with current params
    refreshDrawableState();
    // Re-applies the checked state now that the drawables are loaded, so the thumb position and
    // alpha match it.
    setChecked(isChecked());
    switchAnimator = new SwitchAnimator(this);

    // The animator is notified when the view is attached and detached.
    addOnAttachStateChangeListener(switchAnimator);
  }

  private void setCheckedFromTouch(boolean checked) {
    setChecked(checked);
  }

  private SwitchAnimator switchAnimator;

  /**
   * Linear width interpolation from offWidth at position offThumbInset toward onWidth at the far
   * end. For example, with on 40, off 30, travel 50 and inset 5, position 5 gives 30 and position
   * 55 gives 39. The added 0.10 keeps the divisor non-zero when travel plus inset is 0.
   */
  int thumbOffsetFor(float position) {
    float t = onWidth - offWidth;
    t = t / (switchTravel + offThumbInset + 0.10f);
    return (int) (position * t + (offWidth - offThumbInset * t));
  }

  /**
   * Returns 255 for every position, so the on thumb is drawn fully opaque while dragging.
   */
  int alphaFor(float position) {
    return 255;
  }

  /**
   * Sends a cancel copy to the base class so its pressed and click handling stops. The copy is
   * recycled right after.
   */
  private void cancelTouch(MotionEvent ev) {
    // Cancel all presses.
    MotionEvent cancel = MotionEvent.obtain(ev);
    cancel.setAction(MotionEvent.ACTION_CANCEL);
    super.onTouchEvent(cancel);
    cancel.recycle();
  }

  private boolean getTargetCheckedState() {
    boolean result;
    if (isRtl()) {
      result = thumbPosition <= (getThumbScrollRange() + thumbInset) / 2;
    } else {
      // Checked past the midpoint, using integer division. For example, range 60 and inset 4 give
      // a threshold of 32.
      result = thumbPosition >= (getThumbScrollRange() + thumbInset) / 2;
    }
    return result;
  }

  /**
   * Without a track there is no travel, so the range is 0.
   */
  private int getThumbScrollRange() {
    if (trackDrawable == null) {
      return 0;
    }
    trackDrawable.getPadding(paddingRect);

    return trackWidth - onThumbWidth - paddingRect.left - paddingRect.right - thumbInset;
  }

  private boolean isInsideTrack(float x, float y) {
    if (x > trackLeft && x < trackRight) {
      if (y > trackTop && y < trackBottom) {
        return true;
      }
    }
    return false;
  }

  final void setCheckedDelayed(final boolean checked) {
    postDelayed(new SwitchCheckRunnable(this, checked), 10);
  }

  private void setThumbPosition(boolean checked) {
    if (isRtl()) {
      thumbPosition = checked ? thumbInset : getThumbScrollRange();
    } else {
      thumbPosition = checked ? getThumbScrollRange() : thumbInset;
    }
  }

  private void handleTouchUp(MotionEvent ev) {
    touchMode = TOUCH_MODE_IDLE;
    dragging = false;
    boolean itemClick = ev.getAction() == MotionEvent.ACTION_UP && isEnabled();
    cancelTouch(ev);
    if (itemClick) {
      boolean newState;
      // The 1000 units make the velocity pixels per second, comparable with minFlingVelocity.
      velocityTracker.computeCurrentVelocity(1000);
      float xVelocity = velocityTracker.getXVelocity();
      float x = ev.getX();
      // A fast enough horizontal fling inside the track decides by direction; otherwise the thumb
      // position decides.
      if (x > trackLeft && x < trackRight && Math.abs(xVelocity) > minFlingVelocity) {
        if (isRtl()) {
          newState = xVelocity < 0;
        } else {
          newState = xVelocity > 0;
        }
      } else {
        newState = getTargetCheckedState();
      }

      setCheckedFromTouch(newState);
    } else {
      // Non-UP endings or a disabled view re-assert the current state.
      setCheckedFromTouch(isChecked());
    }
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    int[] myDrawableState = getDrawableState();
    // Set the state of the Drawable
    // Drawable may be null when checked state is set from XML, from super constructor
    if (thumbDrawable != null) {
      thumbDrawable.setState(myDrawableState);
    }
    if (trackDrawable != null) {
      trackDrawable.setState(myDrawableState);
    }
    if (defaultThumbDrawable != null) {
      defaultThumbDrawable.setState(myDrawableState);
    }
    if (thumbOnDrawable != null) {
      thumbOnDrawable.setState(myDrawableState);
    }
    invalidate();
  }

  @Override
  public int getCompoundPaddingLeft() {
    if (!isRtl()) {
      return super.getCompoundPaddingLeft();
    }
    int padding = super.getCompoundPaddingLeft() + trackWidth;
    if (!TextUtils.isEmpty(getText())) {
      padding += switchPadding;
    }
    return padding;
  }

  /**
   * Reserves the track width on the right, plus switchPadding when there is text, so the text
   * never runs under the switch.
   */
  @Override
  public int getCompoundPaddingRight() {
    if (isRtl()) {
      return super.getCompoundPaddingRight();
    }
    int padding = super.getCompoundPaddingRight() + trackWidth;
    if (!TextUtils.isEmpty(getText())) {
      padding += switchPadding;
    }
    return padding;
  }

  /**
   * Returns the minimum width of the switch, in pixels.
   *
   * @return The minimum width of the switch, in pixels.
   */
  public int getSwitchMinWidth() {
    return switchMinWidth;
  }

  /**
   * Returns the padding between the switch and its text, in pixels.
   *
   * @return The padding between the switch and its text, in pixels.
   */
  public int getSwitchPadding() {
    return switchPadding;
  }

  /**
   * Gets the drawable used for the switch "thumb" - the piece that the user can physically touch
   * and drag along the track.
   *
   * @return the drawable used for the switch "thumb"
   */
  public Drawable getThumbDrawable() {
    return thumbDrawable;
  }

  /**
   * Gets the drawable used for the track that the switch "thumb" moves along.
   *
   * @return the drawable used for the track that the switch "thumb" moves along
   */
  public Drawable getTrackDrawable() {
    return trackDrawable;
  }

  /** Right-to-left layout is not supported; always returns false. */
  public boolean isRtl() {
    return false;
  }

  @Override
  public void jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState();
    thumbDrawable.jumpToCurrentState();
    trackDrawable.jumpToCurrentState();
  }

  private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

  @Override
  protected int[] onCreateDrawableState(int extraSpace) {
    // The extra slot holds the checked state merged below.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (isChecked()) {
      mergeDrawableStates(drawableState, CHECKED_STATE);
    }
    return drawableState;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int left = trackLeft;
    int top = trackTop;
    int right = trackRight;
    int bottom = trackBottom;

    trackDrawable.setBounds(left, top, right, bottom);
    trackDrawable.draw(canvas);

    canvas.save();
    trackDrawable.getPadding(paddingRect);
    int switchLeft = left + paddingRect.left;
    // Clips to the track's inner padding so the thumb cannot draw outside it.
    canvas.clipRect(switchLeft, top, right - paddingRect.right, bottom);

    thumbDrawable.getPadding(paddingRect);
    // Rounds the position to the nearest pixel.
    final int thumbPos = (int) (thumbPosition + 0.5f);
    final int thumbLeft = switchLeft - paddingRect.left + thumbPos;
    final int thumbRight = switchLeft + thumbPos + thumbWidth + paddingRect.right;
    // The thumb is a square of thumbWidth centered in the track. For example, track height 40 and
    // thumb 30 place it 5 px below the top.
    final int thumbTop = top + (trackHeight - thumbWidth) / 2;
    final int thumbBottom = thumbTop + thumbWidth;

    if (dragging || touchMode == TOUCH_MODE_DRAGGING) {
      thumbOffDrawable.setBounds(thumbLeft, thumbTop, thumbRight, thumbBottom);
      thumbOffDrawable.draw(canvas);
      thumbOnDrawable.setAlpha(thumbAlpha);
      thumbOnDrawable.setBounds(thumbLeft, thumbTop, thumbRight, thumbBottom);
      thumbOnDrawable.draw(canvas);
    } else {
      // Whenever not dragging, thumbDrawable is reset to the default thumb before drawing.
      thumbDrawable = defaultThumbDrawable;
      thumbDrawable.setBounds(thumbLeft, thumbTop, thumbRight, thumbBottom);
      thumbDrawable.draw(canvas);
    }

    canvas.restore();
  }

  @Override
  public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(event);
    event.setClassName(Switch.class.getName());
  }

  @SuppressLint("NewApi")
  @Override
  public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    info.setClassName(Switch.class.getName());
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Every layout moves the thumb back to the resting position for the current checked state.
    setThumbPosition(isChecked());

    final int switchRight;
    final int switchLeft;
    if (isRtl()) {
      switchLeft = getPaddingLeft();
      switchRight = switchLeft + trackWidth;
    } else {
      switchRight = getWidth() - getPaddingRight();
      switchLeft = switchRight - trackWidth;
    }
    int switchTop;
    int switchBottom;
    switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
      // Any other vertical gravity is treated as TOP.
      default:
      case Gravity.TOP:
        switchTop = getPaddingTop();
        switchBottom = switchTop + trackHeight;
        break;

      case Gravity.BOTTOM:
        switchBottom = getHeight() - getPaddingBottom();
        switchTop = switchBottom - trackHeight;
        break;

      case Gravity.CENTER_VERTICAL:
        switchTop =
            (getPaddingTop() + getHeight() - getPaddingBottom()) / 2 - trackHeight / 2;
        switchBottom = switchTop + trackHeight;
        break;
    }
    trackLeft = switchLeft;
    trackTop = switchTop;
    trackBottom = switchBottom;
    trackRight = switchRight;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Geometry is recomputed on every measure from the intrinsic sizes, so drawable changes take
    // effect after requestLayout.
    onWidth = thumbOnDrawable.getIntrinsicWidth();
    offWidth = thumbOffDrawable.getIntrinsicWidth();
    onThumbWidth = onWidth;
    trackWidth = trackDrawable.getIntrinsicWidth();
    trackHeight = trackDrawable.getIntrinsicHeight();
    thumbOffsetDiff = (onWidth - offWidth) / 2;

    // These insets center each thumb vertically in the track. For example, track height 40 and
    // width 30 give 5.
    offThumbInset = Math.max(0, trackHeight - offWidth) / 2;

    thumbInset = Math.max(0, trackHeight - onWidth) / 2;

    // For example, track 100, on 30 and insets 5+5 give a travel of 60.
    switchTravel = trackWidth - onWidth - (offThumbInset + thumbInset);
    thumbWidth = isChecked() ? onWidth : offWidth;
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The view is never shorter than the track.
    if (getMeasuredHeight() < trackHeight) {
      setMeasuredDimension(getMeasuredWidthAndState(), trackHeight);
    }
  }

  @Override
  public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
    super.onPopulateAccessibilityEvent(event);

    final Layout layout;
    if (isChecked()) {
      layout = onTextLayout;
    } else {
      layout = offLayout;
    }

    if (layout != null && !TextUtils.isEmpty(layout.getText())) {
      event.getText().add(layout.getText());
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // Every event is fed to the tracker so fling velocity is available on release.
    velocityTracker.addMovement(event);
    final int action = event.getActionMasked();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        float ev_x = event.getX();
        float ev_y = event.getY();
        downX = ev_x;
        downY = ev_y;
        // Only a down inside the track can lead to dragging; outside, the view is still pressed
        // but stays idle.
        if (isEnabled() && isInsideTrack(ev_x, ev_y)) {
          touchMode = TOUCH_MODE_DOWN;
          lastTouchX = ev_x;
          lastTouchY = ev_y;
        } else {
          touchMode = TOUCH_MODE_IDLE;
        }
        setPressed(true);
        break;

      case MotionEvent.ACTION_MOVE:
        switch (touchMode) {
          case TOUCH_MODE_IDLE:
            // Don't handle move yet.
            return isEnabled();

          case TOUCH_MODE_DOWN:
            final float ev_x2 = event.getX();
            final float ev_y2 = event.getY();
            // Slop on either axis starts a drag. The down point is reset so the UP deltas measure
            // from the drag start.
            if (Math.abs(ev_x2 - lastTouchX) > touchSlop
                || Math.abs(ev_y2 - lastTouchY) > touchSlop) {
              touchMode = TOUCH_MODE_DRAGGING;
              lastTouchX = ev_x2;
              downX = ev_x2;
              downY = ev_y2;
              lastTouchY = ev_y2;
              return true;
            }
            break;

          case TOUCH_MODE_DRAGGING:
            float x = event.getX();
            float dx = x - lastTouchX;

            // Clamped between the off inset and the scroll range.
            float newPos =
                Math.max(offThumbInset, Math.min(thumbPosition + dx, getThumbScrollRange()));
            if (newPos != thumbPosition) {
              thumbPosition = newPos;
              lastTouchX = x;
              thumbWidth = thumbOffsetFor(thumbPosition);
              thumbAlpha = alphaFor(thumbPosition);
              invalidate();
            }
            return true;
        }
        break;

      case MotionEvent.ACTION_UP:
        float no_x = event.getX();
        float no_y = event.getY();
        final float moveDeltaX = Math.abs(no_x - downX);
        final float moveDeltaY = Math.abs(no_y - downY);
        final float moveDeltaTime = event.getEventTime() - event.getDownTime();
        boolean nextCheckedState = getTargetCheckedState();

        setPressed(false);
        touchMode = TOUCH_MODE_IDLE;
        // A short, nearly still touch counts as a click. It is posted so press feedback is shown
        // first, and runs directly if posting fails.
        if (moveDeltaY < touchSlop
            && moveDeltaX < touchSlop
            && moveDeltaTime < tapTimeout) {
            // TAP-CLICK
            if (tapRunnable == null) {
              tapRunnable = new SwitchClickRunnable(this);
            }
            boolean posted = post(tapRunnable);
            if (!posted) {
              performClick();
            }

          return true;
        }
        int thumbPos = (int) (thumbPosition - offThumbInset);
        // A thumb left between the ends animates to the target state; at either end the state is
        // set directly.
        if (thumbPos > 0 && thumbPos < switchTravel) {
          switchAnimator.animateTo(nextCheckedState, thumbPos);
          return true;
        }
        setCheckedFromTouch(nextCheckedState);
        return true;
      case MotionEvent.ACTION_CANCEL:
        setPressed(false);
        if (touchMode == TOUCH_MODE_DRAGGING) {
          if (dragging) {
            touchMode = TOUCH_MODE_IDLE;
            return true;
          }
          handleTouchUp(event);
          return true;
        } else {
          touchMode = TOUCH_MODE_IDLE;
          velocityTracker.clear();
        }
        break;
    }

    return isEnabled();
  }

  @Override
  public boolean performClick() {
    boolean isChecked = isChecked();

    // Animation starts from the current end: switchTravel when checked, 0 when not.
    switchAnimator.animateTo(!isChecked, isChecked ? switchTravel : 0);

    return super.performClick();
  }

  @Override
  public void setChecked(boolean checked) {
    // Ignored while dragging is set, so the thumb is not moved under the finger.
    if (dragging) {
      return;
    }
    super.setChecked(checked);
    setThumbPosition(isChecked());
    // The on thumb is opaque when checked and transparent when unchecked.
    thumbAlpha = isChecked() ? 255 : 0;
    invalidate();
  }

  /**
   * Sets the minimum width of the switch, in pixels.
   *
   * @param pixels The minimum width of the switch, in pixels.
   */
  public void setSwitchMinWidth(int pixels) {
    switchMinWidth = pixels;
    requestLayout();
  }

  /**
   * Sets the padding of the switch, in pixels.
   *
   * @param pixels The padding of the switch, in pixels.
   */
  public void setSwitchPadding(int pixels) {
    switchPadding = pixels;
    requestLayout();
  }

  /**
   * Sets the drawable used for the switch "thumb" - the piece that the user can physically touch
   * and drag along the track.
   *
   * @param thumb Drawable used for the thumb
   */
  public void setThumbDrawable(Drawable thumb) {
    defaultThumbDrawable = thumb;
    thumbDrawable = thumb;
    requestLayout();
  }

  /**
   * Sets the drawable used for the switch "thumb" - the piece that the user can physically touch
   * and drag along the track.
   *
   * @param resId Resource ID of a Drawable used for the thumb
   */
  public void setThumbResource(int resId) {
    setThumbDrawable(getContext().getResources().getDrawable(resId));
  }

  /**
   * Sets the drawable used for the track that the switch "thumb" moves along.
   *
   * @param track Drawable used for the track that the switch "thumb" moves along
   */
  public void setTrackDrawable(Drawable track) {
    trackDrawable = track;
    requestLayout();
  }

  /**
   * Sets the drawable used for the track that the switch "thumb" moves along.
   *
   * @param resId Resource ID of a Drawable used for the track that the switch "thumb" moves along
   */
  public void setTrackResource(int resId) {
    setTrackDrawable(getContext().getResources().getDrawable(resId));
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    // Lets the thumb and track drawables schedule redraws of this view.
    return super.verifyDrawable(who) || who == thumbDrawable || who == trackDrawable;
  }
}
