// Stand-in: com.tencent.tauth.Tencent of the QQ open SDK (also shortened in the code as
// com.tencent.tauth.c_2, whose caller is pointed here). QQ sign-in can't be had here: login signs in
// the stand-in QQ account named by the setting moment.qq.account at once, with no QQ screen, and
// answers through the listener the code passes (its open id, a new token and the token's lifetime).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.b.v;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Tencent {
    private final v token = new v();

    private Tencent(String appId) {
        token.a(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The stand-in QQ account: its nickname, from the setting moment.qq.account. */
    public static String account() {
        return System.getProperty("moment.qq.account", "QQ user");
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        JSONObject answer = new JSONObject();
        try {
            // One open id per account, 32 hex digits as QQ gives them.
            answer.put("openid", UUID.nameUUIDFromBytes(account().getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "").toUpperCase());
            answer.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            answer.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(answer);
    }

    public void setOpenId(String openId) {
        token.b(openId);
    }

    public void setAccessToken(String accessToken, String expiresAt) {
        token.a(accessToken, expiresAt);
    }

    public v getQQToken() {
        return token;
    }

    /**
     * login starts no QQ screen, so no activity result belongs to it: nothing is reported.
     */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }
}
