/*
 * Receives the outcome of a sign-in: a cancel, a UiError, or the open id, token and expiry time.
 */
package cn.talnerex.moment.activity.account;

import com.tencent.tauth.UiError;

public interface AuthListener {

    void onCancel();

    void onError(UiError error);

    void onComplete(String openId, String token, long expireTime);
}
