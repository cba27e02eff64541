/*
 * Pipeline step that passes each upstream UserInfo, with a boolean and two ints fixed at creation,
 * to UserRepository.updateUserFlags and emits whatever that returns.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.model.UserInfo;
import flow.functions.Function;

final class AiFlagMapper implements Function {
	private final boolean flag;
	private final int first;
	private final int second;

	private AiFlagMapper(boolean flag, int first, int second) {
		this.flag = flag;
		this.first = first;
		this.second = second;
	}

	public static Function create(boolean flag, int first, int second) {
		return new AiFlagMapper(flag, first, second);
	}

	@Override public Object apply(Object o) {
		return UserRepository.updateUserFlags(flag, first, second, (UserInfo) o);
	}
}
