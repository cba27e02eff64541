/*
 * Pipeline step that hands each upstream Response, together with a UserInfo and an index captured
 * when it was created, to UserRepository.saveUserBit and emits whatever that returns.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.UserInfo;
import flow.functions.Function;

final class AiIntMapper implements Function {
	private final UserInfo ai;
	private final int index;

	private AiIntMapper(UserInfo ai, int index) {
		this.ai = ai;
		this.index = index;
	}

	public static Function create(UserInfo ai, int index) {
		return new AiIntMapper(ai, index);
	}

	@Override public Object apply(Object o) {
		return UserRepository.saveUserBit(ai, index, (Response) o);
	}
}
