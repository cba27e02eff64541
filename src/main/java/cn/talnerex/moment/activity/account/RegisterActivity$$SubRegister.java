/*
 * Adds one subscription to the parent class's registrations, so a RegisterActivity also receives
 * onLogin(int, LoginResult) events on the main thread.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;

public class RegisterActivity$$SubRegister<T extends RegisterActivity> extends BaseAccountActivity$$SubRegister<T> {
  @Override public void register(EventBus register, T target) {
    super.register(register, target);

    register.subscribe(new RegisterEventHandler(this, target, "onLogin(int,cn.talnerex.moment.model.LoginResult)"), "", ThreadMode.MAIN);
  }
}
