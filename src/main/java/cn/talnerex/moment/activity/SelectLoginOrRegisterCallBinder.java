/*
 * Event-bus subscriber that hands the WechatInfo from a matching event to
 * SelectLoginOrRegisterActivity.loginWithWeChat. accepts admits only a non-null argument array
 * holding a single WechatInfo. handleLoginResult relies on that check having passed before it
 * indexes and casts.
 */
package cn.talnerex.moment.activity;

import cn.talnerex.moment.model.WechatInfo;

/*
 * 将只带一个 WechatInfo 参数的事件转交给 SelectLoginOrRegisterActivity
 */
class SelectLoginOrRegisterCallBinder extends cn.a.b.subscriber.Subscriber {
    final SelectLoginOrRegisterActivity$$SubRegister register;

    SelectLoginOrRegisterCallBinder(SelectLoginOrRegisterActivity$$SubRegister register,
                                    SelectLoginOrRegisterActivity binding, String methodName) {
        super(binding, methodName);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object target, cn.event.bus.Event event) {
        handleLoginResult((SelectLoginOrRegisterActivity) target, event);
    }

    protected void handleLoginResult(SelectLoginOrRegisterActivity target, cn.event.bus.Event event) {
        target.loginWithWeChat(((WechatInfo) event.b()[0]));
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        Object[] args = event.b();
        // For example, {info} is accepted, while {info, extra} and {null} are rejected because
        // null fails instanceof.
        return args != null && args.length == 1 && (args[0] instanceof WechatInfo);
    }
}
