/*
 * Keeps a SpaceActivity and a UserInfo. When a(Object) is called, it casts the argument to Boolean
 * and passes it, together with the stored user, to clearFlag.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

import cn.talnerex.moment.model.UserInfo;

final class SpaceBooleanResultAction implements b_2 {

  private final SpaceActivity activity;
  private final UserInfo user;

  private SpaceBooleanResultAction(SpaceActivity activity, UserInfo user) {
    this.activity = activity;
    this.user = user;
  }

  public static b_2 create(SpaceActivity activity, UserInfo user) {
    return new SpaceBooleanResultAction(activity, user);
  }

  @Override
  public void a(Object obj) {
    activity.clearFlag(user, (Boolean)obj);
  }
}
