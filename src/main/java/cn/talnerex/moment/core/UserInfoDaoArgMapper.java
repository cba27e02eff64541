/*
 * Pipeline step that pairs a UserInfoDao fixed at creation with each upstream Response and emits
 * UserRepository.deleteUserResult's return value.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.database.dao.UserInfoDao;
import cn.talnerex.moment.core.net.Response;
import flow.functions.Function;

final class UserInfoDaoArgMapper implements Function {
	private final UserInfoDao dao;

	private UserInfoDaoArgMapper(UserInfoDao dao) {
		this.dao = dao;
	}

	public static Function create(UserInfoDao dao) {
		return new UserInfoDaoArgMapper(dao);
	}

	@Override public Object apply(Object o) {
		return UserRepository.deleteUserResult(dao, (Response) o);
	}
}
