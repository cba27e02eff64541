/*
 * Error handler for the chain built in send: it pairs the failure with the original message and
 * calls onSendError, which re-queues the message unless the failure is a NotRunningException.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.IMMessage;

final class SendErrorAction implements f.c.b_2 {

	private final ImMessageManager manager;
	private final IMMessage message;

	private SendErrorAction(ImMessageManager manager, IMMessage message) {
		this.manager = manager;
		this.message = message;
	}

	public static f.c.b_2 of(ImMessageManager manager, IMMessage message) {
		return new SendErrorAction(manager, message);
	}

	@Override
	public void a(Object request) {
		manager.onSendError(this.message, (Throwable) request);
	}
}
