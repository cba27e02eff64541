/*
 * Forwards a DatePickerDialog selection to PersonalPageActivity.updateBirthdayFromPicker without
 * changing it. The platform counts monthOfYear from 0, so a March date arrives as 2, and any shift
 * is left to the activity.
 */
package cn.talnerex.moment.activity.account;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class PersonalPageDateSetListener implements DatePickerDialog.OnDateSetListener {
  private final PersonalPageActivity activity;

  private PersonalPageDateSetListener(PersonalPageActivity activity) {
    this.activity = activity;
  }

  public static DatePickerDialog.OnDateSetListener createListener(PersonalPageActivity activity) {
    return new PersonalPageDateSetListener(activity);
  }

  @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    activity.updateBirthdayFromPicker(view, year, monthOfYear, dayOfMonth);
  }
}
