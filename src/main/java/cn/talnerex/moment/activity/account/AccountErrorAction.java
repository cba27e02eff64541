/*
 * Adapter whose a() casts its Object argument to Throwable and hands it to the owning
 * AccountBaseActivity's onFailure; instances come only from create().
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class AccountErrorAction implements b_2 {

	private final AccountBaseActivity activity;

	private AccountErrorAction(AccountBaseActivity activity) {
		this.activity = activity;
	}

	public static b_2 create(AccountBaseActivity activity) {
		return new AccountErrorAction(activity);
	}

	@Override
	public void a(Object throwable) {
		activity.onFailure((Throwable) throwable);
	}
}
