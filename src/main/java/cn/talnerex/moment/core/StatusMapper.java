/*
 * Pipeline step binding a status value to UserRepository.deleteBlackUser; each upstream Response
 * is passed with it and the call's result is emitted.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import flow.functions.Function;

final class StatusMapper implements Function {
	private final int status;

	private StatusMapper(int status) {
		this.status = status;
	}

	public static Function create(int status) {
		return new StatusMapper(status);
	}

	@Override public Object apply(Object o) {
		return UserRepository.deleteBlackUser(status, (Response) o);
	}
}
