/*
 * Adapter that casts its input to a conversation id and returns the manager's countUnread for it;
 * markRead uses it.
 */
package cn.talnerex.moment.core;

final class CountUnreadFunc implements f.c.f_2 {

	private final ImMessageManager manager;

	private CountUnreadFunc(ImMessageManager manager) {
		this.manager = manager;
	}

	public static f.c.f_2 of(ImMessageManager manager) {
		return new CountUnreadFunc(manager);
	}

	@Override
	public Object a(Object request) {
		return manager.countUnread((Long) request);
	}
}
