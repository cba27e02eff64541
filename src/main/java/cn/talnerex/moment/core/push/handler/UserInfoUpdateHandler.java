package cn.talnerex.moment.core.push.handler;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.NameCache;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.component.DatabaseComponent;
import cn.talnerex.moment.core.database.dao.FriendsDao;
import cn.talnerex.moment.core.database.dao.UserInfoDao;
import cn.talnerex.moment.core.net.Request;
import cn.talnerex.moment.core.net.ResponseHandler;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.model.UserInfo;

import com.a.a.c.a_2;

import java.util.Map;

public class UserInfoUpdateHandler extends ResponseHandler<Map<String, Object>> {

    @Override
    protected a_2<Request<Map<String, Object>>> getTypeToken() {
        return new UserInfoUpdateCallback(this);
    }

    @Override
    protected void onSuccess(Request<Map<String, Object>> request) {
        Map<String, Object> data = request.getData();
        // user_id is taken out so fromMap sees only profile fields. A push without it does
        // nothing.
        Object object = data.remove("user_id");
        DatabaseComponent component = SessionManager.getCore().settings();
        UserInfoDao dao = component.getUserInfoDao();
        if (object != null) {
            // JSON numbers arrive as Double; the casts truncate, so 10234.0 becomes 10234L.
            long userId = (long) (double) (Double) object;

            UserInfo local = dao.b(userId);

            // A user with no local row counts as avatar 0, so any nonzero pushed avatar triggers a
            // refresh.
            int oldAvatar = null == local ? 0 : local.getAvatar();

            if (data.containsKey("name")) {
                NameCache.put((int) userId, (String) data.get("name"));
            }

            UserInfo userInfo = UserInfo.fromMap(data, local);

            // A null result from fromMap also refreshes the avatar, and the event below is then
            // posted with null.
            if (null == userInfo || oldAvatar != userInfo.getAvatar()) {
                Avatar.evict((int) userId);
            }

            FriendsDao friendsDao = component.getFriendsDao();
            FriendInfo friendInfo = friendsDao.b(userId);
            if (userInfo != null) {
                // The friend flag is recomputed from the friends table on every update rather than
                // taken from the push.
                userInfo.setFriend(friendInfo != null);
                dao.c(userInfo);
            }

            MomentApplication.getComponent().session().post(
                    "user_info_update", userInfo);

        }
    }
}
