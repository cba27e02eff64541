/*
 * Sets the bottom bar to GONE once its hide animation ends; until then the bar stays VISIBLE so
 * the animation can play. It does not touch isAnimating, which the top bar's listener clears.
 */
package cn.talnerex.moment.activity.blog;

import android.view.View;
import android.view.animation.Animation;

import cn.talnerex.moment.view.SimpleAnimationListener;

class HideBottomBarListener extends SimpleAnimationListener {
  final BlogDetailActivity activity;

  HideBottomBarListener(BlogDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    activity.mBottomBar.setVisibility(View.GONE);
  }
}
