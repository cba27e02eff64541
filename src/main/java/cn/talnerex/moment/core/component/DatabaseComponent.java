/*
 * Declares the database handles its callers use: the open helper, the SQLiteDatabase, the DAO
 * session and one getter per DAO, plus alias methods that forward to those getters. initAll and
 * closeAll act on the whole set. initAll touches every DAO getter, and closeAll clears the session
 * and then closes the helper.
 */
package cn.talnerex.moment.core.component;

import android.database.sqlite.SQLiteDatabase;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.core.database.MomentDevOpenHelper;
import cn.talnerex.moment.core.database.dao.BlackUserDao;
import cn.talnerex.moment.core.database.dao.ContactDao;
import cn.talnerex.moment.core.database.dao.ConversationDao;
import cn.talnerex.moment.core.database.dao.DynamicInfoDao;
import cn.talnerex.moment.core.database.dao.FriendNotificationDao;
import cn.talnerex.moment.core.database.dao.FriendsDao;
import cn.talnerex.moment.core.database.dao.IMMessageRawDao;
import cn.talnerex.moment.core.database.dao.MessageTempDao;
import cn.talnerex.moment.core.database.dao.PostInfoDao;
import cn.talnerex.moment.core.database.dao.ProfileDao;
import cn.talnerex.moment.core.database.dao.UserInfoDao;

public abstract class DatabaseComponent {

    /**
     * Package-private, so only code in this package, such as closeAll, reaches the helper.
     */
    abstract MomentDevOpenHelper getHelper();

    public abstract SQLiteDatabase getDatabase();

    public abstract MomentDaoSession getDbManager();

    public abstract ProfileDao getProfileDao();

    public abstract ContactDao getContactDao();

    public abstract IMMessageRawDao getIMMessageRawDao();

    public abstract MessageTempDao getMessageTempDao();

    public abstract ConversationDao getDaoLegacy();

    public abstract FriendsDao getFriendsDao();

    public abstract BlackUserDao getBlackUserDao();

    public abstract FriendNotificationDao getFriendNotificationDao();

    public abstract UserInfoDao getUserInfoDao();

    public abstract DynamicInfoDao getDynamicInfoDao();

    public abstract PostInfoDao getPostInfoDao();

    // Other names the callers use for the getters above.
    public FriendsDao getFriendDao() { return getFriendsDao(); }
    public FriendsDao getFriends() { return getFriendsDao(); }
    public BlackUserDao getBlackUserInfoDao() { return getBlackUserDao(); }
    public ConversationDao getConversationDao() { return getDaoLegacy(); }
    public ConversationDao getMessageDao() { return getDaoLegacy(); }
    /**
     * getCacheRepository returns the profile DAO, not a separate cache object.
     */
    public ProfileDao getCacheRepository() { return getProfileDao(); }
    public UserInfoDao getUserDao() { return getUserInfoDao(); }
    public UserInfoDao getUserManager() { return getUserInfoDao(); }
    public ContactDao getContactManager() { return getContactDao(); }

    /**
     * Clears the session's identity scopes first and only then closes the helper. Package-private,
     * so only callers in this package can shut the layer down this way.
     */
    void closeAll() {
        getDbManager().clearIdentityScopes();
        getHelper().close();
    }

    /**
     * Calls all eleven DAO getters and discards the results, so any work involved in obtaining
     * them happens during this call. The helper, database and session getters are not called here
     * directly.
     */
    public void initAll() {
        getProfileDao();
        getContactDao();
        getIMMessageRawDao();
        getMessageTempDao();
        getDaoLegacy();
        getFriendsDao();
        getBlackUserDao();
        getFriendNotificationDao();
        getUserInfoDao();
        getDynamicInfoDao();
        getPostInfoDao();
    }

}
