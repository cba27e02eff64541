/*
 * Event subscriber that calls PersonalSpaceFragment.onUserProfileChanged for events whose
 * event.b() array is null or empty; nothing else is read from the event.
 */
package cn.talnerex.moment.view.fragment;

/**
 * Provides action for listening to events with no arg.
 */
class PersonalSpaceNoArgAction extends cn.a.b.subscriber.Subscriber {
    final PersonalSpaceFragment$$SubRegister register;

    @Override
    protected void handleEvent(Object target, cn.event.bus.Event event) {
        invokeFragment((PersonalSpaceFragment) target, event);
    }

    protected void invokeFragment(PersonalSpaceFragment fragment, cn.event.bus.Event event) {
        fragment.onUserProfileChanged();
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        // A null array and a zero-length array both match, since the target method takes no
        // parameters. One entry or more is rejected.
        return event.b() == null || event.b().length == 0;
    }

    PersonalSpaceNoArgAction(PersonalSpaceFragment$$SubRegister register, PersonalSpaceFragment fragment, String methodName) {
        super(fragment, methodName);
        this.register = register;
    }
}
