/*
 * Adapts AccountSelectionListener to PersonalPageActivity: each selected Gender goes straight to
 * updateGender on the held activity. Instances come only from createCallback, because the
 * constructor is private.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.enums.Gender;

final class PersonalPageCallbackAdapter implements AccountSelectionListener {
  private final PersonalPageActivity activity;

  private PersonalPageCallbackAdapter(PersonalPageActivity activity) {
    this.activity = activity;
  }

  public static AccountSelectionListener createCallback(PersonalPageActivity activity) {
    return new PersonalPageCallbackAdapter(activity);
  }

  @Override public void onAccountSelected(Gender gender) {
    activity.updateGender(gender);
  }
}
