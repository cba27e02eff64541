/*
 * Shared stateless step that maps each emitted Response through UserRepository.extractUserInfo, so
 * downstream stages receive that method's return value instead.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import flow.functions.Function;

final class ResultMapper implements Function {
	private static final ResultMapper INSTANCE = new ResultMapper();

	private ResultMapper() {}

	public static Function get() {
		return INSTANCE;
	}

	@Override public Object apply(Object o) {
		return UserRepository.extractUserInfo((Response) o);
	}
}
