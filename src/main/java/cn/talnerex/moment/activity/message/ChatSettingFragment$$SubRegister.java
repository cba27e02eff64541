package cn.talnerex.moment.activity.message;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class ChatSettingFragment$$SubRegister<T extends ChatSettingFragment> implements Registrar<T> {
    @Override
     public void register(final EventBus chain, T target) {
        // One handler serves 'friends' and 'user_info_update', so update runs for both topics;
        // onIntimateChange sets a view, so it runs on the main thread too.
        chain.subscribe(new NoArgActionHandler(this, target, "onFriendRemarkNameChanged()"), "friends", ThreadMode.MAIN);
        UserInfoActionHandler handler = new UserInfoActionHandler(this, target, "update(cn.talnerex.moment.model.UserInfo)");
        chain.subscribe(handler, "friends", ThreadMode.MAIN);
        chain.subscribe(handler, "user_info_update", ThreadMode.MAIN);
        chain.subscribe(new GroupInfoActionHandler(this, target, "onIntimateChange(cn.talnerex.moment.model.UserInfo.Intimate)"), "intimate_changed", ThreadMode.MAIN);
    }
}
