/*
 * Subscribes PersonalSpaceFragment to the profile_update tag on the main thread, so that event
 * calls onUserProfileChanged to rebind the profile views.
 */
package cn.talnerex.moment.view.fragment;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class PersonalSpaceFragment$$SubRegister<T extends PersonalSpaceFragment> implements Registrar<T> {

    @Override
    public void register(final EventBus eventBus, final T target) {
        eventBus.subscribe(new PersonalSpaceNoArgAction(this, target, "onUserProfileChanged()"),
                "profile_update", ThreadMode.MAIN);
    }
}
