/*
 * Supplies the generic type Response<MessageSendResult> that SmsResponseCallback uses when parsing
 * a reply.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.MessageSendResult;

class SmsResponseTypeToken extends com.a.a.c.a_2<Response<MessageSendResult>> {

	final SmsResponseCallback outer;

	SmsResponseTypeToken(SmsResponseCallback outer) {
		this.outer = outer;
	}
}
