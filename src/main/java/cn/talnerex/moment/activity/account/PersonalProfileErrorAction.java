/*
 * Casts the argument of a() to Throwable and reports it to PersonalProfileActivity.onSubmitError.
 * create() ties each instance to one activity.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class PersonalProfileErrorAction implements b_2 {

	private final PersonalProfileActivity activity;

	private PersonalProfileErrorAction(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	public static b_2 create(PersonalProfileActivity activity) {
		return new PersonalProfileErrorAction(activity);
	}

	@Override
	public void a(Object throwable) {
		activity.onSubmitError((Throwable) throwable);
	}
}
