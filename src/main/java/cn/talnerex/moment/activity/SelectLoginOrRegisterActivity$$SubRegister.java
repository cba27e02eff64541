package cn.talnerex.moment.activity;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.talnerex.moment.activity.account.BaseAccountActivity$$SubRegister;

public class SelectLoginOrRegisterActivity$$SubRegister<T extends SelectLoginOrRegisterActivity> extends BaseAccountActivity$$SubRegister<T> {
    @Override
    public void register(final EventBus register, final T target) {
        // Parent registrations run first, so the base account subscriptions stay in place. This
        // class only adds the WeChat info subscriber, with an empty tag, on the main thread: it
        // shows the progress dialog.
        super.register(register, target);
        register.subscribe(new SelectLoginOrRegisterCallBinder(this, target, "onGetWeChatAccountInfo(cn.talnerex.moment.model.WechatInfo)"), "", ThreadMode.MAIN);
    }
}
