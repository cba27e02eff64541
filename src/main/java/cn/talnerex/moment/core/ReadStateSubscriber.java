/*
 * Result handler for markRead: on each value it posts READ_STATE_UPDATED on the application event
 * bus, ignoring the value itself.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.enums.event.ChatEventType;
import cn.talnerex.moment.util.EmptySubscriber;

class ReadStateSubscriber extends EmptySubscriber<Object> {

	final ImMessageManager manager;

	ReadStateSubscriber(ImMessageManager manager) {
		this.manager = manager;
	}

	@Override
	public void a(Object result) {
		MomentApplication.getComponent().getEventBus().post(new Object[]{ChatEventType.READ_STATE_UPDATED});
	}
}
