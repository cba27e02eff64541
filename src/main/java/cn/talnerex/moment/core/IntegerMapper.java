/*
 * Pipeline step that pairs an int fixed at creation with each emitted Integer and emits
 * UserRepository.getUserFromDao's result.
 */
package cn.talnerex.moment.core;

import flow.functions.Function;

final class IntegerMapper implements Function {
	private final int value;

	private IntegerMapper(int value) {
		this.value = value;
	}

	public static Function create(int value) {
		return new IntegerMapper(value);
	}

	@Override public Object apply(Object o) {
		return UserRepository.getUserFromDao(value, (Integer) o);
	}
}
