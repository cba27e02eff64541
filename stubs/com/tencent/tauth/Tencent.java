// Stand-in: com.tencent.tauth.Tencent of the QQ open SDK (also shortened in the code as
// com.tencent.tauth.c_2, whose caller is pointed here). QQ sign-in can't be had here: login reports
// a failure through the listener the code passes, and no account is made up.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.b.v;

public class Tencent {
    private final v token = new v();

    private Tencent(String appId) {
        token.a(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * No QQ sign-in service can be reached, so the listener hears an error at once.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ sign-in is not available",
                "QQ sign-in is not available in this build"));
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
     * login never starts a QQ screen, so no activity result belongs to it: nothing is reported.
     */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }
}
