/*
 * Implements b_2 for one PersonalActivity: a casts its argument to a raw Response and passes it to
 * handleUserInfo. A non-Response argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.b_2;

final class PersonalSuccessCallback implements b_2 {
  private final PersonalActivity activity;

  private PersonalSuccessCallback(PersonalActivity activity) {
    this.activity = activity;
  }

  public static b_2 createCallback(PersonalActivity activity) {
    return new PersonalSuccessCallback(activity);
  }

  @Override public void a(Object arg0) {
    activity.handleUserInfo((Response) arg0);
  }
}
