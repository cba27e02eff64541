/*
 * Builds the greenDAO stack in a fixed order: an open helper for a versioned file name, a writable
 * SQLiteDatabase from it, a MomentDaoMaster over that database, a MomentDaoSession from the
 * master, and DAO objects from the session. Most DAO methods make a DaoConfig for their DAO class,
 * build the DAO from that config and the session, and register it on the session under a model
 * class. provideDaoSession differs: it builds a ConversationDao directly on the session's database
 * and wires in the raw and temporary message DAOs, which must be built first.
 */
package cn.talnerex.moment.core.inject;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

import cn.talnerex.moment.FileNames;
import cn.talnerex.moment.core.database.MomentDaoMaster;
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
import cn.talnerex.moment.core.message.RawMessage;
import cn.talnerex.moment.model.BlackUserInfo;
import cn.talnerex.moment.model.Contact;
import cn.talnerex.moment.model.DynamicInfo;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.model.FriendNotification;
import cn.talnerex.moment.model.PostInfo;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.model.ProfileInfo;
import cn.talnerex.moment.model.UserInfo;

public class DatabaseModule {

    private final Context context;
    /**
     * Used only to pick the database file name through FileNames.getDatabaseFileName; it is not
     * passed to the open helper.
     */
    private final int version;

    public DatabaseModule(Context context, int version) {
        // Storing the application context avoids keeping a shorter-lived context such as an
        // Activity alive, and a null context throws here at construction.
        this.context = context.getApplicationContext();
        this.version = version;
    }

    MomentDevOpenHelper createOpenHelper() {
        // Each call builds a new helper; nothing in this class caches it.
        return new MomentDevOpenHelper(context, FileNames.getDatabaseFileName(version), null);
    }

    SQLiteDatabase getWritableDatabase(MomentDevOpenHelper helper) {
        return helper.getWritableDatabase();
    }

    MomentDaoMaster createDatabaseAdapter(SQLiteDatabase database) {
        return new MomentDaoMaster(database);
    }

    MomentDaoSession createSession(MomentDaoMaster master) {
        // Each call starts a new session, and the DAO methods below register their DAOs on
        // whichever session they receive.
        return master.newSession();
    }

    /**
     * Builds a ProfileDao and registers it under Profile.class, the same way the other DAO methods
     * do.
     */
    public ProfileDao createDatabase(MomentDaoSession session) {
        Class<Profile> klass = Profile.class;
        // The config is made from the DAO class, while the registration uses the entity class, so
        // the session files this DAO under Profile.class.
        ProfileDao dao = new ProfileDao(session.createDaoConfig(ProfileDao.class), session);
        session.registerDao(klass, dao);
        return dao;
    }

    /**
     * Registers the new ContactDao under Contact.class on the given session.
     */
    public ContactDao provideContactDao(MomentDaoSession session) {
        Class<Contact> klass = Contact.class;
        ContactDao dao = new ContactDao(session.createDaoConfig(ContactDao.class), session);
        session.registerDao(klass, dao);
        return dao;
    }

    public IMMessageRawDao provideIMMessageRawDao(MomentDaoSession session) {
        // Registered under RawMessage.class; the same DAO is later handed to provideDaoSession.
        Class<RawMessage> klass = RawMessage.class;
        DaoConfig config = session.createDaoConfig(IMMessageRawDao.class);
        IMMessageRawDao dao = new IMMessageRawDao(config, session);
        session.registerDao(klass, dao);
        return dao;
    }

    public MessageTempDao provideMessageTempDao(MomentDaoSession session) {
        // This DAO is registered under ProfileInfo.class on the session.
        Class<ProfileInfo> klass = ProfileInfo.class;
        DaoConfig config = session.createDaoConfig(MessageTempDao.class);
        MessageTempDao dao = new MessageTempDao(config, session);
        session.registerDao(klass, dao);
        return dao;
    }

    public ConversationDao provideDaoSession(
            MomentDaoSession session,
            IMMessageRawDao rawMessageDao,
            MessageTempDao tempMessageDao
    ) {
        // No DaoConfig is made and nothing is registered on the session; this DAO only uses the
        // session's database.
        ConversationDao conversationDao = new ConversationDao(session.getDatabase());
        // Both message DAOs arrive as arguments, so they must already be built before this runs,
        // and the new DAO has none set until these two setters return.
        conversationDao.setRawMessageDao(rawMessageDao);
        conversationDao.setTempMessageDao(tempMessageDao);
        return conversationDao;
    }

    public FriendsDao provideFriendsDao(MomentDaoSession session) {
        Class<FriendInfo> klass = FriendInfo.class;
        DaoConfig config = session.createDaoConfig(FriendsDao.class);
        FriendsDao dao = new FriendsDao(config, session);
        session.registerDao(klass, dao);
        return dao;
    }

    public BlackUserDao provideBlackUserDao(MomentDaoSession session) {
        // Like the others, registered under its entity class, here BlackUserInfo.class.
        Class<BlackUserInfo> klass = BlackUserInfo.class;
        DaoConfig config = session.createDaoConfig(BlackUserDao.class);
        BlackUserDao dao = new BlackUserDao(config, session);
        session.registerDao(klass, dao);
        return dao;
    }

    public FriendNotificationDao provideFriendNotificationDao(MomentDaoSession session) {
        Class<FriendNotification> klass = FriendNotification.class;
        DaoConfig config = session.createDaoConfig(FriendNotificationDao.class);
        FriendNotificationDao dao = new FriendNotificationDao(config, session);
        session.registerDao(klass, dao);
        return dao;
    }

    public UserInfoDao provideUserInfoDao(MomentDaoSession session) {
        Class<UserInfo> klass = UserInfo.class;
        DaoConfig config = session.createDaoConfig(UserInfoDao.class);
        UserInfoDao dao = new UserInfoDao(config, session);
        session.registerDao(klass, dao);
        return dao;
    }

    public DynamicInfoDao provideDynamicInfoDao(MomentDaoSession session) {
        Class<DynamicInfo> klass = DynamicInfo.class;
        DaoConfig config = session.createDaoConfig(DynamicInfoDao.class);
        DynamicInfoDao dao = new DynamicInfoDao(config, session);
        session.registerDao(klass, dao);
        return dao;
    }

    public PostInfoDao providePostInfoDao(MomentDaoSession session) {
        Class<PostInfo> klass = PostInfo.class;
        DaoConfig config = session.createDaoConfig(PostInfoDao.class);
        PostInfoDao dao = new PostInfoDao(config, session);
        session.registerDao(klass, dao);
        return dao;
    }

}
