// Stand-in: the shortened name com.tencent.connect.b.v for com.tencent.connect.auth.QQToken of the
// QQ open SDK: the app id, open id and access token of a QQ sign-in, held as given.
package com.tencent.connect.b;

public class v {
    private String appId;
    private String openId;
    private String accessToken;
    private String expiresAt;

    /** setOpenId */
    public void b(String openId) {
        this.openId = openId;
    }

    /** setAppId */
    public void a(String appId) {
        this.appId = appId;
    }

    /** setAccessToken */
    public void a(String accessToken, String expiresAt) {
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }
}
