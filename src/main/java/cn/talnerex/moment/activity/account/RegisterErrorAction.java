/*
 * Casts the argument of a() to Throwable and passes it to RegisterActivity.onLoginFailed; each
 * instance is tied to one activity.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class RegisterErrorAction implements b_2 {

	private final RegisterActivity activity;

	private RegisterErrorAction(RegisterActivity activity) {
		this.activity = activity;
	}

	public static b_2 create(RegisterActivity activity) {
		return new RegisterErrorAction(activity);
	}

	@Override
	public void a(Object throwable) {
		activity.onLoginFailed((Throwable) throwable);
	}
}
