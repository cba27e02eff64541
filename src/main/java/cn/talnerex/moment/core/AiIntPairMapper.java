/*
 * Pipeline step that forwards each upstream Response, plus a UserInfo and two ints captured at
 * creation, to UserRepository.saveUserResult; all its fields are final, so one instance can serve
 * repeated emissions.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.UserInfo;
import flow.functions.Function;

final class AiIntPairMapper implements Function {
	private final UserInfo ai;
	private final int first;
	private final int second;

	private AiIntPairMapper(UserInfo ai, int first, int second) {
		this.ai = ai;
		this.first = first;
		this.second = second;
	}

	public static Function create(UserInfo ai, int first, int second) {
		return new AiIntPairMapper(ai, first, second);
	}

	@Override public Object apply(Object o) {
		return UserRepository.saveUserResult(ai, first, second, (Response) o);
	}
}
