package cn.talnerex.moment.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.model.WechatInfo;
import cn.talnerex.moment.util.SchedulerUtils;

import e.al;
import e.av;
import e.az;

import java.io.IOException;

/**
 * WeChat sign-in. start sends WeChat the sign-in request; WeChat answers by starting this screen
 * with a code, which is traded at WeChat's server for the token and open id. The WechatInfo goes on
 * the event bus (SelectLoginOrRegisterActivity waits for it) and the screen closes.
 */
public class WXEntryActivity extends Activity {

    /** WeChat's server; the setting moment.wechat.url points it elsewhere. */
    public static final String WECHAT_URL = System.getProperty("moment.wechat.url", "https://api.weixin.qq.com");

    public static void start(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(R.string.mei_you_an_zhuang_wei_xbnsyggn);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f.c_2.b(new SendAuth.Resp(getIntent().getExtras()).code)
                .d(WXEntryActivity::fetchToken)
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(this::onWeChatInfo, throwable -> finish());
    }

    /** Returns null when there is no code, the status is not a success or an IOException occurs. */
    static WechatInfo fetchToken(String code) {
        if (code == null) {
            return null;
        }
        WechatInfo info = getJson(String.format("%s/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                WECHAT_URL, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code), WechatInfo.class);
        return info != null && info.getOpenId() != null ? info : null;
    }

    /**
     * GETs url from WeChat's server and reads the answer as type. Returns null when the status is
     * not a success or an IOException occurs.
     */
    public static <T> T getJson(String url, Class<T> type) {
        al httpClient = AppComponent.getInstance().getHttpClient();
        av requestBuilder = new av();
        requestBuilder.a(url);
        try {
            az response = httpClient.a(requestBuilder.a()).a();
            if (response.c()) {
                return new com.a.a.k().a(response.g().f(), type);
            }
        } catch (IOException e) {

        }
        return null;
    }

    void onWeChatInfo(WechatInfo info) {
        if (info != null) {
            MomentApplication.getComponent().getEventBus().post(info);
        }
        finish();
    }
}
