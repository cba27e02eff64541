/*
 * Pipeline step binding an index to UserRepository.fetchUserIfMissing; each upstream UserInfo is
 * passed with that index and the call's result is emitted downstream.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.model.UserInfo;
import flow.functions.Function;

final class AiIndexMapper implements Function {
	private final int index;

	private AiIndexMapper(int index) {
		this.index = index;
	}

	public static Function create(int index) {
		return new AiIndexMapper(index);
	}

	@Override public Object apply(Object o) {
		return UserRepository.fetchUserIfMissing(index, (UserInfo) o);
	}
}
