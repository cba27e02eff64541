/*
 * Pipeline step binding a position to UserRepository.fetchUserInfo: every UserInfo arriving from
 * upstream is paired with that position and the result is emitted.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.model.UserInfo;
import flow.functions.Function;

final class AiPositionMapper implements Function {
	private final int position;

	private AiPositionMapper(int position) {
		this.position = position;
	}

	public static Function create(int position) {
		return new AiPositionMapper(position);
	}

	@Override public Object apply(Object o) {
		return UserRepository.fetchUserInfo(position, (UserInfo) o);
	}
}
