/*
 * Receives the QQ user profile for an AccountBaseActivity and then continues through access$3100
 * with the stored QQ credentials, whether or not the profile arrived. Only success replaces the
 * owner's weChatInfo; failure leaves it untouched.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.model.ThirdAccountInfo;
import org.json.JSONObject;

class QqUserInfoCallback implements JsonResultListener {
    final String accessToken;
    final long expiresAt;
    final String openId;
    final AccountBaseActivity owner;

    QqUserInfoCallback(AccountBaseActivity owner, String openId, String accessToken, long expiresAt) {
        this.owner = owner;
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }

    @Override
    public void onFailed() {
        AccountBaseActivity.access$3100(this.owner, this.openId, this.accessToken, this.expiresAt, AccountType.QQ);
    }

    @Override
    public void onSucceeded(JSONObject userInfo) {
        // Built before access$3100 runs so that the continuation sees it; the avatar comes from
        // figureurl_qq_2, and nickname and avatar default to empty text when missing.
        this.owner.weChatInfo = new ThirdAccountInfo();
        this.owner.weChatInfo.setGender(userInfo.optString("gender"));
        this.owner.weChatInfo.setNickname(userInfo.optString("nickname", ""));
        this.owner.weChatInfo.setAvatarPath(userInfo.optString("figureurl_qq_2", ""));
        AccountBaseActivity.access$3100(this.owner, this.openId, this.accessToken, this.expiresAt, AccountType.QQ);
    }
}
