package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.b_2;

/**
 * Implements b_2 for one PersonalPageActivity and a fixed userId. a casts its argument to a raw
 * Response and calls onBirthdaySaved with both, so the id chosen at creation travels with each
 * response.
 */
final class PersonalPageUserConsumer implements b_2 {
  private final PersonalPageActivity activity;

  private final String userId;

  private PersonalPageUserConsumer(PersonalPageActivity activity, String userId) {
    this.activity = activity;
    this.userId = userId;
  }

  public static b_2 createConsumer(PersonalPageActivity activity, String userId) {
    return new PersonalPageUserConsumer(activity, userId);
  }

  @Override public void a(Object arg0) {
    activity.onBirthdaySaved(userId, (Response) arg0);
  }
}
