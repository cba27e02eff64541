/*
 * Adapter used by fetchHistory that binds the paging timestamp and, given a conversation id,
 * returns the manager's queryRawRows cursor; a timestamp of 0 or less means no time bound.
 */
package cn.talnerex.moment.core;

final class QueryMessagesFunc implements f.c.f_2 {

	private final ImMessageManager manager;
	private final long timestamp;

	private QueryMessagesFunc(ImMessageManager manager, long timestamp) {
		this.manager = manager;
		this.timestamp = timestamp;
	}

	public static f.c.f_2 of(ImMessageManager manager, long timestamp) {
		return new QueryMessagesFunc(manager, timestamp);
	}

	@Override
	public Object a(Object request) {
		return manager.queryRawRows(timestamp, (Long) request);
	}
}
