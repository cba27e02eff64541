/*
 * Keeps the base privacy registrations and adds a profile_update subscription, on the DEFAULT
 * thread mode, that targets onProfileUpdate.
 */
package cn.talnerex.moment.activity.account;

import cn.event.bus.ThreadMode;
import cn.event.bus.EventBus;

public class StoryPrivacyActivity$$SubRegister<T extends StoryPrivacyActivity> extends BasePrivacySelectAct$$SubRegister<T> {
  @Override
  public void register(EventBus binder, T target) {
    super.register(binder, target);
binder.subscribe(new StoryPrivacyTask(this, target, "onProfileUpdate()"), "profile_update", ThreadMode.DEFAULT);
  }
}
