package cn.talnerex.moment.activity.account;

import cn.common.eventbus.SubscriberRegistry;
import cn.common.eventbus.ThreadMode;

public class RegisterActivity$$SubRegister<T extends RegisterActivity> extends BaseAccountActivity$$SubRegister<T> {
  @Override public void register(SubscriberRegistry register, T target) {
    super.register(register, target);

    register.addSubscriber(new RegisterEventHandler(this, target, "onLogin(int,cn.talnerex.moment.model.LoginResult)"), "", ThreadMode.MAIN);
  }
}
