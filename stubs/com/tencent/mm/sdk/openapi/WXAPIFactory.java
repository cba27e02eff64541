// Stand-in: com.tencent.mm.sdk.openapi.WXAPIFactory of the WeChat SDK, with the WeChat app's part.
// WeChat is reported as installed; a sign-in request signs in the stand-in WeChat account named by
// the setting moment.wechat.account at WeChat's server (the setting moment.wechat.url, which the
// stand-in server answers in tests), which issues a code; WeChat's answer, the code and the
// request's state, then starts the app's <package>.wxapi.WXEntryActivity, as WeChat does.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(final SendAuth.Req req) {
                new Thread(() -> answer(context, req), "wechat").start();
                return true;
            }
        };
    }

    private static void answer(Context context, SendAuth.Req req) {
        String code;
        try {
            String url = System.getProperty("moment.wechat.url", "https://api.weixin.qq.com")
                    + "/sns/standin/authorize?account="
                    + URLEncoder.encode(System.getProperty("moment.wechat.account", "WeChat user"), "UTF-8");
            try (InputStream in = new URL(url).openStream()) {
                code = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getString("code");
            }
        } catch (Exception e) {
            Log.w("WeChat", "sign-in failed", e);
            return;
        }
        Bundle extras = new Bundle();
        new SendAuth.Resp(code, req.state).toBundle(extras);
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
    }
}
