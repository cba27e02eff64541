/*
 * Attached to the top bar's show animation. When that animation ends it clears isAnimating so taps
 * toggle the bars again; the bars were already made VISIBLE when the animation started.
 */
package cn.talnerex.moment.activity.blog;

import android.view.animation.Animation;

import cn.talnerex.moment.view.SimpleAnimationListener;

class ResetAnimatingListener extends SimpleAnimationListener {
  final BlogDetailActivity activity;

  ResetAnimatingListener(BlogDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    activity.isAnimating = false;
  }
}
