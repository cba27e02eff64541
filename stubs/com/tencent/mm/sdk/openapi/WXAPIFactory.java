// Stand-in: com.tencent.mm.sdk.openapi.WXAPIFactory of the WeChat SDK. The WeChat app can't be had
// here, so the API it gives says WeChat is not installed.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }
        };
    }
}
