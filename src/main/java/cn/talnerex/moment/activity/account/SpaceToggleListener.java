/*
 * Implements RefreshCallback for one UserInfo given at creation. Each setRefreshing call forwards
 * that user and the boolean flag to SpaceActivity.markFlagged, and nothing else happens here.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.model.UserInfo;

final class SpaceToggleListener implements RefreshCallback {

  private final SpaceActivity activity;
  private final UserInfo user;

  private SpaceToggleListener(SpaceActivity activity, UserInfo user) {
    this.activity = activity;
    this.user = user;
  }

  public static RefreshCallback create(SpaceActivity activity, UserInfo user) {
    return new SpaceToggleListener(activity, user);
  }

  @Override
  public void setRefreshing(boolean flag) {
    activity.markFlagged(user, flag);
  }
}
