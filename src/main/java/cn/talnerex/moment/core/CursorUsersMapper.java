/*
 * Pipeline step mapping each emitted Cursor through UserRepository.mapCursorToUsers; one shared
 * instance is reused since it holds no fields.
 */
package cn.talnerex.moment.core;

import android.database.Cursor;

import flow.functions.Function;

final class CursorUsersMapper implements Function {
	private static final CursorUsersMapper INSTANCE = new CursorUsersMapper();

	private CursorUsersMapper() {}

	public static Function get() {
		return INSTANCE;
	}

	@Override public Object apply(Object o) {
		return UserRepository.mapCursorToUsers((Cursor) o);
	}
}
