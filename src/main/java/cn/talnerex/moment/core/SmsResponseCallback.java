/*
 * Receives the socket reply to a sendsms request and reports it to the subscriber held in
 * callback. A network failure passes the IOException on, and a reply is parsed as
 * Response<MessageSendResult> using the type from SmsResponseTypeToken.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.net.Call;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.core.net.ResponseCallback;
import cn.talnerex.moment.core.net.ResponseException;
import cn.talnerex.moment.model.MessageSendResult;
import cn.talnerex.moment.util.TimeUtils;

import java.io.IOException;
import java.lang.reflect.Type;

class SmsResponseCallback implements ResponseCallback {

	final ImMessageManager manager;
	final f.l callback;
	final IMMessage message;

	SmsResponseCallback(ImMessageManager manager, f.l callback, IMMessage message) {
		this.manager = manager;
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		callback.a(e);
	}

	@Override
	public void onResponse(Call call, com.a.a.y response) {
		Type type = new SmsResponseTypeToken(this).b();
		Response<MessageSendResult> result = (Response<MessageSendResult>) new com.a.a.k().a(response, type);
		// Both a success flag and non-null data are required; otherwise a ResponseException
		// wrapping the whole response is reported.
		if (result.isSuccess() && result.getData() != null) {
			MessageSendResult sendResult = result.getData();
			// State 1, the server's sms id and the normalized send time replace the local values
			// before the message is passed on.
			message.setState(1);
			message.setId(sendResult.getSmsId());
			message.setTimestamp(TimeUtils.normalizeTimestamp(sendResult.getSendTime()));
			callback.a(message);
		} else {
			callback.a(new ResponseException(result));
		}
	}
}
