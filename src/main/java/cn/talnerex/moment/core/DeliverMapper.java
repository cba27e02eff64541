/*
 * First step of the send chain: each IMMessage goes to the manager's deliver, which may throw
 * NotRunningException, and the same message is returned.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.IMMessage;

final class DeliverMapper implements f.c.f_2 {

	private final ImMessageManager manager;

	private DeliverMapper(ImMessageManager manager) {
		this.manager = manager;
	}

	public static f.c.f_2 of(ImMessageManager manager) {
		return new DeliverMapper(manager);
	}

	@Override
	public Object a(Object request) {
		return manager.deliver((IMMessage) request);
	}
}
