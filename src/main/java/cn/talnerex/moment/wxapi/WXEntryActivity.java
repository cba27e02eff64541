package cn.talnerex.moment.wxapi;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.ToastUtil;

/**
 * WeChat sign-in. WeChat sign-in needs the WeChat app, which the WeChat SDK stand-in reports as not
 * installed, so start only tells the user so. The sign-in request and WeChat's answer (which would
 * post a WechatInfo on the event bus) are not written: they can't be had here.
 */
public class WXEntryActivity extends Activity {

    public static void start(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(R.string.mei_you_an_zhuang_wei_xbnsyggn);
        }
    }
}
