/*
 * Adapter used by recall that casts the input to an IMMessage and calls the manager's
 * deleteMessage, which touches rawDao only when the manager is ready.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.IMMessage;

final class DeleteMessageFunc implements f.c.f_2 {

	private final ImMessageManager manager;

	private DeleteMessageFunc(ImMessageManager manager) {
		this.manager = manager;
	}

	public static f.c.f_2 of(ImMessageManager manager) {
		return new DeleteMessageFunc(manager);
	}

	@Override
	public Object a(Object request) {
		return manager.deleteMessage((IMMessage) request);
	}
}
