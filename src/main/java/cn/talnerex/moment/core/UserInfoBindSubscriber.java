/*
 * Receives the final UserInfo of loadUser's chain and caches it under the id whether or not the
 * view still matches. It binds the entry only when the view's tag equals the id.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.util.EmptySubscriber;

final class UserInfoBindSubscriber extends EmptySubscriber<UserInfo> {

    final ViewTarget view;
    final int userId;

    UserInfoBindSubscriber(ViewTarget view, int userId) {
        this.view = view;
        this.userId = userId;
    }

    @Override
    public void a(UserInfo userInfo) {
        boolean result = view.isTagEqual(userId);
        SessionManager.getCore().getUserCache().put(userId, userInfo);
        if (result) {
            view.setUser(userInfo);
        }
    }
}
