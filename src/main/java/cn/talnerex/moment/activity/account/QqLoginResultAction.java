/*
 * Captures the openId, access token and expiry from the moment the account check starts. When a
 * later receives the Response, it hands all four values to QqLoginCallback.handleUserInfo. A
 * non-Response argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.b_2;

final class QqLoginResultAction implements b_2 {
    private final String accessToken;
    private final long expiresAt;
    private final String openId;
    private final QqLoginCallback owner;

    private QqLoginResultAction(QqLoginCallback owner, String openId, String accessToken, long expiresAt) {
        super();
        this.owner = owner;
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }

    public static b_2 create(QqLoginCallback owner, String openId, String accessToken, long expiresAt) {
        return new QqLoginResultAction(owner, openId, accessToken, expiresAt);
    }

    @Override
    public void a(Object response) {
        this.owner.handleUserInfo(this.openId, this.accessToken, this.expiresAt, ((Response)response));
    }
}
