/*
 * Event subscriber that passes the single UserInfo held in event.b() to
 * ChatFragment.onUserInfoUpdate.
 */
package cn.talnerex.moment.view.fragment;

import cn.talnerex.moment.model.UserInfo;

/**
 * Provides action for listening to events with arg of type UserInfo.
 */
class ChatFragmentUserInfoArgAction extends cn.a.b.subscriber.Subscriber {
    final ChatFragment$$SubRegister register;

    @Override
    protected void handleEvent(Object target, cn.event.bus.Event event) {
        invokeWithUserInfo((ChatFragment) target, event);
    }

    /**
     * No checks here: a null or empty array, or a non-UserInfo first entry, would throw on the
     * index or the cast.
     */
    protected void invokeWithUserInfo(ChatFragment fragment, cn.event.bus.Event event) {
        fragment.onUserInfoUpdate((UserInfo) event.b()[0]);
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        // Example: an array holding one UserInfo is accepted; a UserInfo followed by a second
        // entry fails the length test, and a lone String fails instanceof.
        Object[] objects = event.b();
        return objects != null
                && objects.length == 1
                && objects[0] instanceof UserInfo;
    }

    ChatFragmentUserInfoArgAction(ChatFragment$$SubRegister register, ChatFragment fragment, String methodName) {
        super(fragment, methodName);
        this.register = register;
    }
}
