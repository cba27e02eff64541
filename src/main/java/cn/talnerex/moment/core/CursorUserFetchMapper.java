/*
 * Pipeline step that turns each emitted Cursor into the value UserRepository.fetchUserFromCursor
 * returns; any non-Cursor input fails at the cast.
 */
package cn.talnerex.moment.core;

import android.database.Cursor;

import flow.functions.Function;

final class CursorUserFetchMapper implements Function {
	private static final CursorUserFetchMapper INSTANCE = new CursorUserFetchMapper();

	private CursorUserFetchMapper() {}

	public static Function get() {
		return INSTANCE;
	}

	/**
	 * Stateless shared instance. The Cursor is handed to UserRepository.fetchUserFromCursor.
	 */
	@Override public Object apply(Object o) {
		return UserRepository.fetchUserFromCursor((Cursor) o);
	}
}
