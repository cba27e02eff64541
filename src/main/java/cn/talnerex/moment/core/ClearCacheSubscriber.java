/*
 * Posts ChatEventType.CLEAR to the user repository from a_(). a(Throwable) runs the parent handler
 * and then a_(), so the same CLEAR event is also posted when an error arrives.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.enums.event.ChatEventType;
import cn.talnerex.moment.util.EmptySubscriber;

class ClearCacheSubscriber extends EmptySubscriber<Object> {

    final ImMessageManager owner;

    ClearCacheSubscriber(ImMessageManager owner) {
        this.owner = owner;
    }

    @Override
    public void a_() {
        MomentApplication.getComponent().getUserRepository().post(ChatEventType.CLEAR);
    }

    @Override
    public void a(Throwable e) {
        super.a(e);
        a_();
    }
}
