/*
 * Event subscriber that calls ChatFragment.onFriendReadStateChanged for events whose event.b()
 * array is null or empty; nothing is read from the event.
 */
package cn.talnerex.moment.view.fragment;

/**
 * Provides action for listening to events with no arg.
 */
class ChatFragmentNoArgAction extends cn.a.b.subscriber.Subscriber {
    final ChatFragment$$SubRegister register;

    @Override
    protected void handleEvent(Object target, cn.event.bus.Event event) {
        invokeFragment((ChatFragment) target, event);
    }

    protected void invokeFragment(ChatFragment fragment, cn.event.bus.Event event) {
        fragment.onFriendReadStateChanged();
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        // A null array and a zero-length array both match. One entry or more is rejected.
        return event.b() == null || event.b().length == 0;
    }

    ChatFragmentNoArgAction(ChatFragment$$SubRegister register, ChatFragment fragment, String methodName) {
        super(fragment, methodName);
        this.register = register;
    }
}
