/*
 * Forwards clicks on the title bar's right action to BlogDetailActivity.onRightAction, which opens
 * the owner menu or the visitor menu; instances come only from create.
 */
package cn.talnerex.moment.activity.blog;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
  private final BlogDetailActivity activity;

  private ActionClickListener(BlogDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BlogDetailActivity activity) {
    return new ActionClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onRightAction(view);
  }
}
