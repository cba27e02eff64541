/*
 * Central registry for the local SQLite schema. createAllTables and dropAllTables run each DAO's
 * static DDL, and the constructor registers the same DAO classes so that daoConfigMap holds one
 * config per class. Sessions built from that shared map each get their own copies of the configs.
 * The open helpers call createAllTables when the database is first created, and dropAllTables then
 * recreation on upgrade. The ten DAOs named in these three lists must therefore stay in step: a
 * DAO missing from one list either has no table or cannot be given to a session.
 */
package cn.talnerex.moment.core.database;

import android.database.sqlite.SQLiteDatabase;

import cn.talnerex.moment.core.database.dao.BlackUserDao;
import cn.talnerex.moment.core.database.dao.ContactDao;
import cn.talnerex.moment.core.database.dao.DynamicInfoDao;
import cn.talnerex.moment.core.database.dao.FriendNotificationDao;
import cn.talnerex.moment.core.database.dao.FriendsDao;
import cn.talnerex.moment.core.database.dao.IMMessageRawDao;
import cn.talnerex.moment.core.database.dao.MessageTempDao;
import cn.talnerex.moment.core.database.dao.PostInfoDao;
import cn.talnerex.moment.core.database.dao.ProfileDao;
import cn.talnerex.moment.core.database.dao.UserInfoDao;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class MomentDaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the base master in the constructor. SchemaOpenHelper passes the literal 1 to
     * SQLiteOpenHelper instead of reading this constant, so the two must change together.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, each CREATE gets IF NOT EXISTS and existing tables are kept; with
        // false, CREATE fails on any table that already exists.
        ProfileDao.createTable(db, ifNotExists);
        ContactDao.createTable(db, ifNotExists);
        IMMessageRawDao.createTable(db, ifNotExists);
        MessageTempDao.createTable(db, ifNotExists);
        FriendsDao.createTable(db, ifNotExists);
        BlackUserDao.createTable(db, ifNotExists);
        FriendNotificationDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        DynamicInfoDao.createTable(db, ifNotExists);
        PostInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ProfileDao.dropTable(db, ifExists);
        ContactDao.dropTable(db, ifExists);
        IMMessageRawDao.dropTable(db, ifExists);
        MessageTempDao.dropTable(db, ifExists);
        FriendsDao.dropTable(db, ifExists);
        BlackUserDao.dropTable(db, ifExists);
        FriendNotificationDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        DynamicInfoDao.dropTable(db, ifExists);
        PostInfoDao.dropTable(db, ifExists);
    }

    /**
     * Each registered class gets an entry in daoConfigMap, which MomentDaoSession.createDaoConfig
     * clones from; a class not registered here cannot be looked up there.
     */
    public MomentDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ProfileDao.class);
        registerDaoClass(ContactDao.class);
        registerDaoClass(IMMessageRawDao.class);
        registerDaoClass(MessageTempDao.class);
        registerDaoClass(FriendsDao.class);
        registerDaoClass(BlackUserDao.class);
        registerDaoClass(FriendNotificationDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(DynamicInfoDao.class);
        registerDaoClass(PostInfoDao.class);
    }
    
    /**
     * Defaults to IdentityScopeType.Session. The overload below takes any scope type, and both
     * share the master's db and config map.
     */
    public MomentDaoSession newSession() {
        return new MomentDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public MomentDaoSession newSession(IdentityScopeType type) {
        return new MomentDaoSession(db, type, daoConfigMap);
    }
    
}
