/*
 * Passes a request's Response to SelectLoginOrRegisterActivity.handleWeChatAccount, together with
 * the WechatInfo captured at creation. The activity therefore gets both the reply and the account
 * data behind the request. Each request needs its own instance from create.
 */
package cn.talnerex.moment.activity;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.WechatInfo;

/**
 * 将接口结果连同微信信息交给 activity 处理
 */
final class LoginSuccessAction implements f.c.b_2 {

    private final SelectLoginOrRegisterActivity activity;
    private final WechatInfo wechatInfo;

    private LoginSuccessAction(SelectLoginOrRegisterActivity activity, WechatInfo wechatInfo) {
        this.activity = activity;
        this.wechatInfo = wechatInfo;
    }

    public static f.c.b_2 create(SelectLoginOrRegisterActivity activity, WechatInfo wechatInfo) {
        return new LoginSuccessAction(activity, wechatInfo);
    }

    @Override
    public void a(Object t) {
        // The WechatInfo comes from the constructor, not from the incoming value, which must be a
        // Response.
        activity.handleWeChatAccount(wechatInfo, (Response) t);
    }
}
