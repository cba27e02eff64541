/*
 * Remembers the Gender that was requested. When a() later receives the reply, it casts the reply
 * to Response and calls PersonalPageActivity.onGenderSaved with both, so the handler knows which
 * choice the reply confirms.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.Gender;
import f.c.b_2;

final class PersonalPageResultAction implements b_2 {

	private final PersonalPageActivity activity;

	private final Gender model;

	private PersonalPageResultAction(PersonalPageActivity activity, Gender model) {
		this.activity = activity;
		this.model = model;
	}

	public static b_2 create(PersonalPageActivity activity, Gender model) {
		return new PersonalPageResultAction(activity, model);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void a(Object response) {
		activity.onGenderSaved(model, (Response) response);
	}
}
