package cn.talnerex.moment.activity.account;

import cn.event.bus.Event;
import cn.a.b.subscriber.Subscriber;

/**
 * Event subscriber that calls onProfileUpdate on its activity. The events it takes carry no
 * payload.
 */
class StoryPrivacyTask extends Subscriber {
    final StoryPrivacyActivity$$SubRegister register;

    StoryPrivacyTask(StoryPrivacyActivity$$SubRegister register, StoryPrivacyActivity activity, String tag) {
        super(activity, tag);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object target, Event event) {
        // The target must be a StoryPrivacyActivity, or the cast throws ClassCastException.
        this.executeOn(((StoryPrivacyActivity)target), event);
    }

    protected void executeOn(StoryPrivacyActivity activity, Event event) {
        activity.onProfileUpdate();
    }

    // Only events without arguments are handled
    @Override
    public boolean accepts(Event event) {
        return event.getArgs() == null || event.getArgs().length == 0;
    }
}
