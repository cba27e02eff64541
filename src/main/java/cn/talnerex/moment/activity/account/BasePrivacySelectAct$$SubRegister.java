/*
 * Subscribes a BasePrivacySelectAct's update() to the bus under the "profile_update" tag with
 * ThreadMode.MAIN, through a PrivacySelectTask that holds the target.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class BasePrivacySelectAct$$SubRegister<T extends BasePrivacySelectAct> implements Registrar<T> {
  @Override
  public void register(EventBus bus, T obj) {
    bus.subscribe(new PrivacySelectTask(this, obj, "update()"), "profile_update",ThreadMode.MAIN );
  }
}
