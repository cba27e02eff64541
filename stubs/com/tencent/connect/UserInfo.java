// Stand-in: com.tencent.connect.UserInfo of the QQ open SDK. The QQ profile service can't be
// reached here: getUserInfo reports a failure through the listener the code passes.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.b.v;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, v token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "QQ profile is not available",
                "QQ profile is not available in this build"));
    }
}
