/*
 * Called by SmsReceiver with the raw body of a non-empty matching SMS.
 */
package cn.talnerex.moment.receiver;

public interface SmsCodeCallback {
    void onSmsCode(String code);
}
