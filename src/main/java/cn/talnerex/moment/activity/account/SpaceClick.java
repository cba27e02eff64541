/*
 * Click listener carrying a boolean fixed at creation. Every click calls
 * SpaceActivity.onHeaderAction with that flag and the clicked view.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class SpaceClick implements View.OnClickListener {

  private final SpaceActivity activity;
  private final boolean flag;

  private SpaceClick(SpaceActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  public static View.OnClickListener create(SpaceActivity activity, boolean flag) {
    return new SpaceClick(activity, flag);
  }

  @Override
  public void onClick(View view) {
    activity.onHeaderAction(flag, view);
  }
}
