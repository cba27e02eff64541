/*
 * Bridges createSendObservable to sendSms: when invoked, it receives the subscriber of the new
 * chain and passes it with the captured message, so the server reply or a not-running error
 * reaches that subscriber.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.IMMessage;

final class SendSmsAction implements f.d_2 {

	private final ImMessageManager manager;
	private final IMMessage message;

	private SendSmsAction(ImMessageManager manager, IMMessage message) {
		this.manager = manager;
		this.message = message;
	}

	public static f.d_2 of(ImMessageManager manager, IMMessage message) {
		return new SendSmsAction(manager, message);
	}

	@Override
	public void a(Object requestReadSubchannel) {
		manager.sendSms(message, (f.l) requestReadSubchannel);
	}
}
