/*
 * Shared stateless step that takes a UserInfoDao from upstream and emits the result of
 * UserRepository.queryOrphanFriends on it.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.database.dao.UserInfoDao;
import flow.functions.Function;

final class UserInfoDaoMapper implements Function {
	private static final UserInfoDaoMapper INSTANCE = new UserInfoDaoMapper();

	private UserInfoDaoMapper() {}

	public static Function get() {
		return INSTANCE;
	}

	@Override public Object apply(Object o) {
		return UserRepository.queryOrphanFriends((UserInfoDao) o);
	}
}
