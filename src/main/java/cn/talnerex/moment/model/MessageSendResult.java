/*
 * Gson target for a send reply with the send time, a sequence id and an sms id; the send time and
 * the sms id are exposed through getters.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

public class MessageSendResult {
	@SerializedName("send_dt")
	private long sendTime;
	@SerializedName("seq_id")
	private long seqId;
	@SerializedName("sms_id")
	private long smsId;
	
	public long getSendTime() {
		return sendTime;
	}

	public long getSmsId() {
		return smsId;
	}

	@Override
	public String toString() {
		return "MessageSendResult{" +
				"timestamp=" + sendTime +
				", seqId=" + seqId +
				", smsId=" + smsId +
				'}';
	}
	
}
