package cn.talnerex.moment.activity.account;

import f.c.b_2;

/**
 * Implements b_2 for one PersonalPageActivity: a casts its argument to Throwable and passes it to
 * onError. Any other argument type throws ClassCastException.
 */
final class PersonalPageErrorConsumer implements b_2 {
  private final PersonalPageActivity activity;

  private PersonalPageErrorConsumer(PersonalPageActivity activity) {
    this.activity = activity;
  }

  public static b_2 createConsumer(PersonalPageActivity activity) {
    return new PersonalPageErrorConsumer(activity);
  }

  @Override public void a(Object arg0) {
    activity.onError((Throwable) arg0);
  }
}
