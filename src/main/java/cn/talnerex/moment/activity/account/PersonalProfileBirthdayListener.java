/*
 * Bridges a DatePickerDialog date selection to PersonalProfileActivity.updateBirthdayFromPicker
 * and passes every value unchanged. monthOfYear counts from 0 as in DatePickerDialog, so March
 * arrives as 2.
 */
package cn.talnerex.moment.activity.account;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class PersonalProfileBirthdayListener implements DatePickerDialog.OnDateSetListener {

	private final PersonalProfileActivity activity;

	private PersonalProfileBirthdayListener(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	public static DatePickerDialog.OnDateSetListener create(PersonalProfileActivity activity) {
		return new PersonalProfileBirthdayListener(activity);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.updateBirthdayFromPicker(view, year, monthOfYear, dayOfMonth);
	}
}
