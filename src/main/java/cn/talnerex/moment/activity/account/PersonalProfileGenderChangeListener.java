/*
 * Forwards RadioGroup selection changes to PersonalProfileActivity.onGenderChanged. The int is the
 * id of the newly checked button, or -1 when the group's selection is cleared, per RadioGroup's
 * contract.
 */
package cn.talnerex.moment.activity.account;

import android.widget.RadioGroup;

final class PersonalProfileGenderChangeListener implements RadioGroup.OnCheckedChangeListener {

	private final PersonalProfileActivity activity;

	private PersonalProfileGenderChangeListener(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	public static RadioGroup.OnCheckedChangeListener create(PersonalProfileActivity activity) {
		return new PersonalProfileGenderChangeListener(activity);
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int i) {
		activity.onGenderChanged(radioGroup, i);
	}
}
