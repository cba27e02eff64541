/*
 * Watches incoming SMS broadcasts and forwards the full text of each message part from one fixed
 * sender address to the registered SmsCodeCallback; the body is passed as is, with no code
 * extracted.
 */
package cn.talnerex.moment.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import cn.talnerex.moment.util.StringUtils;

public class SmsReceiver extends BroadcastReceiver {

    private SmsCodeCallback listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            // Each PDU is decoded on its own, so a message split into several parts calls
            // onSmsCode once per non-empty part.
            Object[] pdus = (Object[]) intent.getExtras().get("pdus");
            if (pdus != null) {
                for (Object pdu : pdus) {
                    SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
                    String from = message.getDisplayOriginatingAddress();
                    String messageBody = message.getDisplayMessageBody();
                    if ("10692000".equals(from)) {
                        // If no listener was set through setListener, matching messages are
                        // dropped.
                        if (listener != null && !StringUtils.isEmpty(messageBody)) {
                            listener.onSmsCode(messageBody);
                        }
                    }
                }
            }
        }
    }

    public void setListener(SmsCodeCallback listener) {
        this.listener = listener;
    }
}
