/*
 * Subscribes an AccountBaseActivity's onLogin(int, LoginResult) to the bus with an empty tag and
 * ThreadMode.MAIN, wrapped in an AccountUpdateTask.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class BaseAccountActivity$$SubRegister<T extends AccountBaseActivity> implements Registrar<T> {
  @Override
  public void register(EventBus bus, T obj) {
    bus.subscribe(new AccountUpdateTask(this, obj, "onLogin(int,cn.talnerex.moment.model.LoginResult)"), "",ThreadMode.MAIN );
  }
}
