package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.b_2;

/**
 * Keeps the submitted phone number so handleRegisterResult can pair it with the response that arrives
 * later.
 */
final class RegisterResultAction implements b_2 {

	private final RegisterActivity activity;

	private final String phone;

	private RegisterResultAction(RegisterActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	public static b_2 create(RegisterActivity activity, String phone) {
		return new RegisterResultAction(activity, phone);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void a(Object result) {
		activity.handleRegisterResult(phone, (Response) result);
	}
}
