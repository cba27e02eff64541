/*
 * Shared stateless check used by fetchHistory; it returns isNotNull for each parsed IMMessage, so
 * null entries give false.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.IMMessage;

final class NonNullFilter implements f.c.f_2 {

	private static final NonNullFilter instance = new NonNullFilter();

	private NonNullFilter() {
	}

	public static f.c.f_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object request) {
		return ImMessageManager.isNotNull((IMMessage) request);
	}
}
