package cn.talnerex.moment.activity.account;

import com.tencent.tauth.d_2;

/**
 * The outcome of authorization: cancelled, an error, or an open id with its token and expiry.
 */
public interface AuthListener {

    void onCancel();

    void onError(d_2 error);

    void onComplete(String openId, String token, long expireTime);
}
