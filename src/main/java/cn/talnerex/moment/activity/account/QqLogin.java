/*
 * QQ login helper whose calls must come in order. login keeps the application context, logout
 * keeps the activity, and release builds the Tencent client from that activity. release then
 * starts authorization with a QqAuthListener, which fills the package-visible token fields.
 * setJsonListener later uses those fields to request user info.
 */
package cn.talnerex.moment.activity.account;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.UserInfo;
import com.tencent.connect.b.v;
import com.tencent.tauth.Tencent;

public class QqLogin implements ThirdPartyLoginHelper<Tencent> {
    private Activity activity;
    AuthListener callback;
    private Tencent qqAuth;

    String accessToken;
    private Context context;
    String expiresIn;
    String openId;

    public QqLogin() {
    }

    @Override
    public void setJsonListener(final JsonResultListener callback) {
        this.qqAuth.setOpenId(this.openId);
        // Absolute expiry in milliseconds as text: at 1,000,000 ms with expiresIn "3600" this is
        // "4600000". release and a completed authorization must come first, because qqAuth and
        // expiresIn are null before then.
        String expires = "" + (System.currentTimeMillis() + (Long.parseLong(this.expiresIn) * 1000));
        this.qqAuth.setAccessToken(this.accessToken, expires);
        v infoApi = this.qqAuth.getQQToken();
        infoApi.b(this.openId);
        infoApi.a("YOUR_QQ_APP_ID");
        infoApi.a(this.accessToken, expires);
        new UserInfo(this.context, infoApi).getUserInfo(new QqBindListener(this, callback));
    }

    @Override
    public void logout(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setAuthListener(AuthListener listener) {
        this.callback = listener;
    }

    @Override
    public void login(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    @Override
    public void release() {
        this.qqAuth = Tencent.createInstance("YOUR_QQ_APP_ID", this.activity.getApplicationContext());
        this.qqAuth.login(this.activity, "all", new QqAuthListener(this));
    }
}
