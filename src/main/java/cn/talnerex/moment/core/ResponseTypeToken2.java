package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.MessageSendResult;

/**
 * Its generic argument gives the target type parsed in onResponse.
 */
class ResponseTypeToken2 extends com.a.a.c.a_2<Response<MessageSendResult>> {

	final SmsResponseCallback outer;

	ResponseTypeToken2(SmsResponseCallback outer) {
		this.outer = outer;
	}
}
