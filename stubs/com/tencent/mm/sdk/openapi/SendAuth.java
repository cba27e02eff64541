// Stand-in: com.tencent.mm.sdk.openapi.SendAuth of the WeChat SDK: the sign-in request the app
// sends to WeChat, and WeChat's answer (a code for the app's server and the request's state), which
// travels in the extras of the intent that starts the app's WXEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req {
        public String scope;
        public String state;
    }

    public static class Resp {
        public String code;
        public String state;

        public Resp(Bundle bundle) {
            if (bundle != null) {
                code = bundle.getString("_wechat_auth_code");
                state = bundle.getString("_wechat_auth_state");
            }
        }

        Resp(String code, String state) {
            this.code = code;
            this.state = state;
        }

        void toBundle(Bundle bundle) {
            bundle.putString("_wechat_auth_code", code);
            bundle.putString("_wechat_auth_state", state);
        }
    }
}
