/*
 * Single stateless instance whose a() casts its argument to Throwable and passes it to the static
 * PersonalPageActivity.ignoreError, so one object serves every caller.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class PersonalPageErrorAction implements b_2 {

	private static final PersonalPageErrorAction INSTANCE = new PersonalPageErrorAction();

	private PersonalPageErrorAction() {
	}

	public static b_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public void a(Object throwable) {
		PersonalPageActivity.ignoreError((Throwable) throwable);
	}
}
