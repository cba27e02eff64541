/*
 * Adapter that passes an ApiResult and the captured user id to Avatar.cacheDownloaded and returns
 * its result.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.model.ApiResult;

final class AvatarFunc implements f.c.f_2 {

	private final int userId;

	private AvatarFunc(int userId) {
		this.userId = userId;
	}

	public static f.c.f_2 of(int userId) {
		return new AvatarFunc(userId);
	}

	@Override
	public Object a(Object request) {
		return Avatar.cacheDownloaded(userId, (ApiResult) request);
	}
}
