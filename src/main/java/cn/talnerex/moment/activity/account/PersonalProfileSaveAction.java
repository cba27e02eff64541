/*
 * Built through create() for one PersonalProfileActivity; a() receives an Object and casts it to
 * Response before handing it on.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.b_2;

/**
 * Last step after saving: passes the response to the activity's onProfileSaved.
 */
final class PersonalProfileSaveAction implements b_2 {

	/**
	 * An unchecked cast in a() throws ClassCastException if anything other than a Response
	 * arrives.
	 */
	private final PersonalProfileActivity activity;

	private PersonalProfileSaveAction(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	public static b_2 create(PersonalProfileActivity activity) {
		return new PersonalProfileSaveAction(activity);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void a(Object response) {
		activity.onProfileSaved((Response) response);
	}
}
