/*
 * Shared stateless step reducing each upstream Response to its isSuccess value for later stages.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import flow.functions.Function;

final class ValueExtractor implements Function {
	private static final ValueExtractor INSTANCE = new ValueExtractor();

	private ValueExtractor() {}

	public static Function get() {
		return INSTANCE;
	}

	@Override public Object apply(Object o) {
		return ((Response) o).isSuccess();
	}
}
