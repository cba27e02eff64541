/*
 * Animates a Switch thumb with a single reused ObjectAnimator over a ThumbPosition value, and on
 * each frame writes the thumb's position, width and alpha back into the switch. The switch's
 * dragging flag marks a run in progress. animateTo sets it. The end callback clears it when the
 * switch's checked state already matches the target; otherwise it hands the target to
 * setCheckedDelayed. If the view is detached mid-run, the flag is cleared and the target state is
 * applied directly.
 */
package cn.talnerex.moment.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

class SwitchAnimator implements Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener,
        View.OnAttachStateChangeListener {

    private ValueAnimator animator;
    final Switch switchView;
    private long duration;
    /**
     * ThumbPosition.setPosition reads this to mirror values, so it must be assigned before any
     * position is written.
     */
    boolean targetChecked;
    private boolean startPending;
    private ThumbPosition thumbPosition;

    SwitchAnimator(Switch switchView) {

        this.switchView = switchView;
        // Animation length in milliseconds.
        duration = 160;
    }

    final void animateTo(boolean checked, int position) {

        // Ignored while a drag or an earlier animation is running, since both leave dragging set.
        if (switchView.dragging) {
            return;
        }

        targetChecked = checked;
        setupAnimator();

        // Mirror the start position depending on layout direction and target state.
        if (switchView.isRtl()) {
            if (checked) {
                position = switchView.switchTravel - position;
            }
        } else if (!checked) {
            position = switchView.switchTravel - position;
        }

        // The animator runs from the start value to switchTravel, and every frame passes through
        // ThumbPosition.setPosition, which mirrors in the same cases; so a left-to-right turn-off
        // running 30 to 40 stores 10 down to 0, moving the thumb back toward the start.
        final PropertyValuesHolder positionProperty = PropertyValuesHolder.ofInt("position", position, 0 + switchView.switchTravel);
        // setPosition mirrors again under the same condition, so the stored start is the caller's
        // position (30 goes back to 10 in the example above).
        thumbPosition.setPosition(position);
        animator.setValues(positionProperty);
        switchView.dragging = true;
        animator.start();
    }

    public void setupAnimator() {

        // Built once on first use; later runs reuse it and only replace its values in animateTo.
        if (animator == null) {
            thumbPosition = new ThumbPosition(this, 0);
            animator = ObjectAnimator.ofInt(thumbPosition, "position",
                    thumbPosition.getPosition(), 0 + switchView.switchTravel)
                    .setDuration(duration);
            animator.addUpdateListener(this);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(this);
        }
    }

    public boolean getTargetChecked() {

        return targetChecked;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        int position = thumbPosition.getPosition();
        // Clamps to 0..switchTravel, then offsets by offThumbInset; for example, travel 40, inset
        // 4 and a frame value of 45 give thumbPosition 44.
        if (position < 0) {
            position = 0;
        }
        if (position > switchView.switchTravel) {
            position = switchView.switchTravel;
        }
        switchView.thumbPosition = switchView.offThumbInset + position;

        switchView.thumbWidth = switchView.thumbOffsetFor(switchView.thumbPosition);
        switchView.thumbAlpha = switchView.alphaFor(switchView.thumbPosition);
        switchView.invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {

        startPending = false;
        // Sets dragging again, so a run started by any path still blocks new animateTo calls.
        switchView.dragging = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // A matching state ends the run; otherwise setCheckedDelayed receives the target and
        // dragging stays set.
        if (getTargetChecked() == switchView.isChecked()) {
            switchView.dragging = false;
        } else {
            switchView.setCheckedDelayed(getTargetChecked());
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

        // No-op
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

        // No-op
    }

    @Override
    public void onViewAttachedToWindow(View v) {

        // No-op
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

        // Acts only while dragging is set, so detaching with no run in progress changes nothing.
        if (switchView.dragging) {
            switchView.dragging = false;

            // If the switch is moved and detached at the same time.
            switchView.setChecked(getTargetChecked());
        }
    }
}
