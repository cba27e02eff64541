/*
 * Third step of the send chain: it turns each uploaded message into the manager's send chain,
 * which reaches sendSms through SendSmsAction.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.IMMessage;

final class SendMapper implements f.c.f_2 {

	private final ImMessageManager manager;

	private SendMapper(ImMessageManager manager) {
		this.manager =  manager;
	}

	public static f.c.f_2 of(ImMessageManager manager) {
		return new SendMapper(manager);
	}

	@Override
	public Object a(Object request) {
		return manager.createSendObservable((IMMessage) request);
	}
}
