/*
 * Holds a request type and a field map so that a() can pass them, together with the incoming
 * ApiResult, to the static PersonalProfileActivity.updateProfile and return its value as the
 * mapped result.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.model.ApiResult;
import f.c.f_2;

import java.util.Map;

final class PersonalProfileResultFunc implements f_2 {

	private final int requestType;

	private final Map<String, Object> map;

	private PersonalProfileResultFunc(int requestType, Map<String, Object> map) {
		this.requestType = requestType;
		this.map = map;
	}

	public static f_2 create(int requestType, Map<String, Object> map) {
		return new PersonalProfileResultFunc(requestType, map);
	}

	@Override
	public Object a(Object result) {
		return PersonalProfileActivity.updateProfile(requestType, map, (ApiResult) result);
	}
}
