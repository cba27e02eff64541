/*
 * Wires ChatFragment's event handlers into the event bus. Handler objects are built with the
 * target and a method signature string, then subscribed under a tag and a thread mode. Every
 * handler lands in a ChatFragment method that calls refreshConversations. Only user_info_update is
 * delivered in DEFAULT mode; the rest use MAIN.
 */
package cn.talnerex.moment.view.fragment;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class ChatFragment$$SubRegister<T extends ChatFragment> implements Registrar<T> {

    @Override
    public void register(final EventBus eventBus, final T target) {
        // The empty tag means these two handlers are found by argument type, through each
        // subscriber's accepts check, rather than by a named tag.
        eventBus.subscribe(new MessageEventSubscriber(this, target, "onMessageChanged(cn.talnerex.moment.enums.event.ChatEventType)"),
                "", ThreadMode.MAIN);
        eventBus.subscribe(new ContactSyncEventSubscriber(this, target, "loadOnContactSyncUpdate(cn.talnerex.moment.common.event.ContactSyncEvent)"),
                "", ThreadMode.MAIN);

        // One handler instance is shared by four tags, so any of those events ends in the same
        // onFriendReadStateChanged call.
        ChatFragmentNoArgAction onFriendReadStateChanged = new ChatFragmentNoArgAction(this, target, "onFriendReadStateChanged()");
        eventBus.subscribe(onFriendReadStateChanged, "friend_notification", ThreadMode.MAIN);
        eventBus.subscribe(onFriendReadStateChanged, "update_friend_notification", ThreadMode.MAIN);
        eventBus.subscribe(onFriendReadStateChanged, "add_black_user", ThreadMode.MAIN);
        eventBus.subscribe(onFriendReadStateChanged, "contact", ThreadMode.MAIN);
        eventBus.subscribe(new ChatFragmentUserInfoArgAction(this, target, "onUserInfoUpdate(cn.talnerex.moment.model.UserInfo)"),
                "user_info_update", ThreadMode.DEFAULT);
    }
}
