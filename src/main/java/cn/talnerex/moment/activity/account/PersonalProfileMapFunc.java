/*
 * Mapping step whose a() casts its input to Response and returns what
 * PersonalProfileActivity.persistProfile produces, so later steps see that result instead of the
 * raw response.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.f_2;

final class PersonalProfileMapFunc implements f_2 {

	private final PersonalProfileActivity activity;

	private PersonalProfileMapFunc(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	public static f_2 create(PersonalProfileActivity activity) {
		return new PersonalProfileMapFunc(activity);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object a(Object response) {
		return activity.persistProfile((Response) response);
	}
}
