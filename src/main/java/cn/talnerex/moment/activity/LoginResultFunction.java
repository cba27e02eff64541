/*
 * Stateless shared mapper that turns a WechatInfo into whatever
 * SelectLoginOrRegisterActivity.fetchWeChatUserInfo returns; getInstance always returns the single
 * instance.
 */
package cn.talnerex.moment.activity;

import cn.talnerex.moment.model.WechatInfo;

/**
 * 对微信信息进行的转换
 */
final class LoginResultFunction implements f.c.f_2 {
    private static final LoginResultFunction INSTANCE = new LoginResultFunction();

    private LoginResultFunction() {
    }


    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        // Unchecked cast: any input that is not a WechatInfo throws ClassCastException.
        return SelectLoginOrRegisterActivity.fetchWeChatUserInfo((WechatInfo) o);
    }

}
