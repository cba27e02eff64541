/*
 * Adapter that parses one Cursor row into an IMMessage through the captured manager's
 * parseMessage; fetchHistory applies it after cursorToMessages expands the query result.
 */
package cn.talnerex.moment.core;

import android.database.Cursor;

final class CursorToMessageMapper implements f.c.f_2 {

	private final ImMessageManager manager;

	private CursorToMessageMapper(ImMessageManager manager) {
		this.manager = manager;
	}

	public static f.c.f_2 of(ImMessageManager manager) {
		return new CursorToMessageMapper(manager);
	}

	@Override
	public Object a(Object request) {
		return manager.parseMessage((Cursor) request);
	}
}
