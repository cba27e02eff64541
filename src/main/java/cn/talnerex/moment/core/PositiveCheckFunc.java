/*
 * Shared stateless check used by markRead that returns whether the unread count is above zero, so
 * a count of 0 gives false.
 */
package cn.talnerex.moment.core;

final class PositiveCheckFunc implements f.c.f_2 {

	private static final PositiveCheckFunc instance = new PositiveCheckFunc();

	private PositiveCheckFunc() {
	}

	public static f.c.f_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object request) {
		return ImMessageManager.isPositive((Integer) request);
	}
}
