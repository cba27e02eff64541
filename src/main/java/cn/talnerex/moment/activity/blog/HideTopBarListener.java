/*
 * Completes the hide half of a tap: when the top bar's hide animation finishes, it sets the bar to
 * GONE and clears isAnimating so the next tap is accepted.
 */
package cn.talnerex.moment.activity.blog;

import android.view.View;
import android.view.animation.Animation;

import cn.talnerex.moment.view.SimpleAnimationListener;

class HideTopBarListener extends SimpleAnimationListener {
  final BlogDetailActivity activity;

  HideTopBarListener(BlogDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    activity.mBar.setVisibility(View.GONE);
    activity.isAnimating = false;
  }
}
