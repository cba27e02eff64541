/*
 * Copies points, level and next-points from a pushed profile update into the logged-in user's
 * stored Profile. It writes the Profile back through the DAO's e method, sets it as the session's
 * user and posts "profile_update".
 */
package cn.talnerex.moment.core.push.handler;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.component.DatabaseComponent;
import cn.talnerex.moment.core.database.dao.ProfileDao;
import cn.talnerex.moment.core.net.Request;
import cn.talnerex.moment.core.net.ResponseHandler;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.model.UserProfile;

import com.a.a.c.a_2;

public class ProfileUpdateHandler extends ResponseHandler<UserProfile> {
    @Override protected a_2<Request<UserProfile>> getTypeToken() { return new ProfileUpdateCallback(this); }

    @Override
    protected void onSuccess(Request<UserProfile> request) {
        DatabaseComponent component = SessionManager.getCore().settings();
        ProfileDao dao = component.getProfileDao();
        UserProfile d = request.getData();
        // A null payload returns before the profile is looked up or changed.
        if (d == null) return;
        // Precondition: a stored profile exists for the logged-in user id, because the returned p
        // is used directly.
        Profile p = dao.b((long) SessionManager.getDefaultInstance().getLoginUserId());
        p.setPoints(d.getPoints());
        p.setLevel(d.getLevel());
        p.setNextPoints(d.getNextPoints());
        dao.e(p);
        SessionManager.getDefaultInstance().setUser(p);

        MomentApplication.getComponent().session().post("profile_update");
    }
}
