/*
 * Pipeline step binding a position to UserRepository.saveBlackUser; each upstream Response is
 * forwarded with it and the call's return value is emitted downstream.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import flow.functions.Function;

final class PositionMapper implements Function {
	private final int position;

	private PositionMapper(int position) {
		this.position = position;
	}

	public static Function create(int position) {
		return new PositionMapper(position);
	}

	@Override public Object apply(Object o) {
		return UserRepository.saveBlackUser(position, (Response) o);
	}
}
