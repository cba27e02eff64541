/*
 * Shared stateless adapter that hands a Cursor to ImMessageManager.cursorToMessages; fetchHistory
 * applies it after the raw query.
 */
package cn.talnerex.moment.core;

import android.database.Cursor;

final class CursorMapper implements f.c.f_2 {

	private static final CursorMapper instance = new CursorMapper();

	private CursorMapper() {
	}

	public static f.c.f_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object request) {
		return ImMessageManager.cursorToMessages((Cursor) request);
	}
}
