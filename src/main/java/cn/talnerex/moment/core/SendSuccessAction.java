/*
 * Success handler for the send chain: it calls onSendSuccess with the message captured when send
 * started and the message the chain produced, and the listener is given the latter.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.IMMessage;

final class SendSuccessAction implements f.c.b_2 {

	private final ImMessageManager manager;
	private final IMMessage message;

	private SendSuccessAction(ImMessageManager manager, IMMessage message) {
		this.manager = manager;
		this.message = message;
	}

	public static f.c.b_2 of(ImMessageManager manager, IMMessage message) {
		return new SendSuccessAction(manager, message);
	}

	@Override
	public void a(Object request) {
		manager.onSendSuccess(message, (IMMessage) request);
	}
}
