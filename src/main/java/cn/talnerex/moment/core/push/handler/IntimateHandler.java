/*
 * Applies a pushed intimacy update (grade, relation and value) to the local UserInfo for
 * data.userId. When the DAO lookup returns null, it creates a new UserInfo carrying only that id.
 * It saves the result through the DAO's c method and then posts "intimate_changed" with the raw
 * payload.
 */
package cn.talnerex.moment.core.push.handler;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.component.DatabaseComponent;
import cn.talnerex.moment.core.database.dao.UserInfoDao;
import cn.talnerex.moment.core.net.Request;
import cn.talnerex.moment.core.net.ResponseHandler;
import cn.talnerex.moment.model.Intimate;
import cn.talnerex.moment.model.UserInfo;

import com.a.a.c.a_2;

public class IntimateHandler extends ResponseHandler<Intimate> {
    @Override protected a_2<Request<Intimate>> getTypeToken() {return new IntimateCallback(this);}
    @Override protected void onSuccess(Request<Intimate> request) {
        Intimate data = request.getData();
        // A null payload changes nothing and posts no event.
        if (data != null) {
            DatabaseComponent component = SessionManager.getCore().settings();
            UserInfoDao dao = component.getUserInfoDao();
            UserInfo userInfo = dao.b(Long.valueOf(data.userId));
            // Creating the record means the update is kept even for a user who has no local entry
            // yet.
            if (userInfo == null) {
                userInfo = new UserInfo();
                userInfo.setUserId(data.userId);
            }
            userInfo.setIntimateGrade(data.grade);
            userInfo.setIntimateRelation(data.relation);
            userInfo.setIntimateValue(data.value);
            dao.c(userInfo);

            MomentApplication.getComponent().session().post("intimate_changed", data);

        }
    }
}
