/*
 * Shared stateless step passing each upstream Response to UserRepository.saveBlackUsers and
 * emitting what it returns; the cast requires Response input.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import flow.functions.Function;

final class ResultExtractor implements Function {
	private static final ResultExtractor INSTANCE = new ResultExtractor();

	private ResultExtractor() {}

	public static Function get() {
		return INSTANCE;
	}

	@Override public Object apply(Object o) {
		return UserRepository.saveBlackUsers((Response) o);
	}
}
