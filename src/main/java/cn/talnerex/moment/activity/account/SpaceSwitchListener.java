/*
 * Implements ValueCallback for one UserInfo chosen at creation. Each onValueChanged call passes
 * that user and the new boolean value to SpaceActivity.resetFlags.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.model.UserInfo;

final class SpaceSwitchListener implements ValueCallback {

  private final SpaceActivity activity;
  private final UserInfo user;

  private SpaceSwitchListener(SpaceActivity activity, UserInfo user) {
    this.activity = activity;
    this.user = user;
  }

  public static ValueCallback create(SpaceActivity activity, UserInfo user) {
    return new SpaceSwitchListener(activity, user);
  }

  @Override
  public void onValueChanged(boolean flag) {
    activity.resetFlags(user, flag);
  }
}
