package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.AccountType;
import f.c.b_2;

/**
 * Pairs the requested account type with its response, so handleLoginResult knows which account the
 * reply belongs to.
 */
final class AccountResultAction implements b_2 {

	private final AccountBaseActivity activity;

	private final AccountType model;

	private AccountResultAction(AccountBaseActivity activity, AccountType model) {
		this.activity = activity;
		this.model = model;
	}

	public static b_2 create(AccountBaseActivity activity, AccountType model) {
		return new AccountResultAction(activity, model);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void a(Object response) {
		AccountBaseActivity.access$3300(activity, model, (Response) response);
	}
}
