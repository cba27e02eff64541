package cn.talnerex.moment.core;

import android.database.Cursor;

import flow.functions.Function;

final class CursorMapper2 implements Function {
	private static final CursorMapper2 INSTANCE = new CursorMapper2();

	private CursorMapper2() {}

	public static Function get() {
		return INSTANCE;
	}

	/**
	 * Stateless shared instance. The Cursor is handed to UserRepository.mapCursorToUsers.
	 */
	@Override public Object apply(Object o) {
		return UserRepository.mapCursorToUsers((Cursor) o);
	}
}
