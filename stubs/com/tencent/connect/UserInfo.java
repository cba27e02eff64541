// Stand-in: com.tencent.connect.UserInfo of the QQ open SDK. The QQ profile service can't be
// reached here: getUserInfo answers through the listener the code passes with the profile of the
// stand-in QQ account (Tencent.account()): its nickname, a gender and the app's default avatar as its picture.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.b.v;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final Context context;

    public UserInfo(Context context, v token) {
        this.context = context;
    }

    public void getUserInfo(IUiListener listener) {
        JSONObject profile = new JSONObject();
        try {
            profile.put("nickname", Tencent.account());
            profile.put("gender", "Man");
            profile.put("figureurl_qq_2", "android.resource://" + context.getPackageName() + "/"
                    + context.getResources().getIdentifier("avatar_default", "drawable", context.getPackageName()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(profile);
    }
}
