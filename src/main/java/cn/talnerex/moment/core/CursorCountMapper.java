package cn.talnerex.moment.core;

import android.database.Cursor;

import flow.functions.Function;

final class CursorCountMapper implements Function {
	private static final CursorCountMapper INSTANCE = new CursorCountMapper();

	private CursorCountMapper() {}

	public static Function get() {
		return INSTANCE;
	}

	/**
	 * Stateless shared instance. The Cursor is handed to UserRepository.countCursorRows.
	 */
	@Override public Object apply(Object o) {
		return UserRepository.fetchUserFromCursor((Cursor) o);
	}
}
