/*
 * Creates the database layer behind DatabaseComponent as a chain: open helper, then
 * SQLiteDatabase, then the DAO master, then the DAO session. Every DAO field is built from that
 * session. Each field is a c.a.a_2 made by a factory from the builder's module and earlier fields,
 * and each getter returns that field's c() result. The conversation DAO is the only DAO that also
 * needs other DAOs, namely the raw-message and temp-message DAO fields. Instances are made through
 * builder() with a CacheComponentBuilder, whose module every factory here reads.
 */
package cn.talnerex.moment.core.component;

import android.database.sqlite.SQLiteDatabase;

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
import cn.talnerex.moment.core.inject.BlackUserDaoFactory;
import cn.talnerex.moment.core.inject.ChatInfoDaoProvider;
import cn.talnerex.moment.core.inject.ContactDaoFactory;
import cn.talnerex.moment.core.inject.DatabaseAdapterFactory;
import cn.talnerex.moment.core.inject.DatabaseFactory;
import cn.talnerex.moment.core.inject.DatabaseProvider;
import cn.talnerex.moment.core.inject.DynamicInfoDaoProvider;
import cn.talnerex.moment.core.inject.FriendNotificationDaoProvider;
import cn.talnerex.moment.core.inject.FriendsDaoProvider;
import cn.talnerex.moment.core.inject.IMMessageRawDaoModuleProvider;
import cn.talnerex.moment.core.inject.MessageTempDaoProvider;
import cn.talnerex.moment.core.inject.PostInfoDaoProvider;
import cn.talnerex.moment.core.inject.ProfileDaoProvider;
import cn.talnerex.moment.core.inject.SQLiteDatabaseProvider;
import cn.talnerex.moment.core.inject.UserInfoDaoProvider;

public final class DaggerDatabaseComponent extends DatabaseComponent {
  /**
   * Root of the chain; DatabaseComponent.closeAll closes what getHelper returns from this field.
   */
  private c.a.a_2<MomentDevOpenHelper> dbHelperProvider;

  private c.a.a_2<SQLiteDatabase> databaseProvider;

  /**
   * Built from the database field and used only to build the session field.
   */
  private c.a.a_2<MomentDaoMaster> daoMasterProvider;

  /**
   * The session is the input to every DAO factory below and is what getDbManager returns; closeAll
   * clears its identity scopes.
   */
  private c.a.a_2<MomentDaoSession> daoSessionProvider;

  private c.a.a_2<ProfileDao> profileDaoProvider;

  private c.a.a_2<ContactDao> contactDaoProvider;

  private c.a.a_2<IMMessageRawDao> imMessageRawDaoProvider;

  private c.a.a_2<MessageTempDao> messageTempDaoProvider;

  private c.a.a_2<ConversationDao> conversationDaoProvider;

  private c.a.a_2<FriendsDao> friendsDaoProvider;

  private c.a.a_2<BlackUserDao> blackUserDaoProvider;

  private c.a.a_2<FriendNotificationDao> friendNotificationDaoProvider;

  private c.a.a_2<UserInfoDao> userInfoDaoProvider;

  private c.a.a_2<DynamicInfoDao> dynamicInfoDaoProvider;

  private c.a.a_2<PostInfoDao> postInfoDaoProvider;

  /**
   * Reached through builder() or from this package; the assert only runs with Java assertions
   * enabled.
   */
  DaggerDatabaseComponent(CacheComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static CacheComponentBuilder builder() {
    return new CacheComponentBuilder();
  }

  /**
   * Steps run in dependency order: helper, database, master, session, then the DAOs. Moving a step
   * above its input would hand that factory a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CacheComponentBuilder builder) {
    this.dbHelperProvider =
        a.a.a_2.a(DatabaseProvider.create(builder.module));
    this.databaseProvider =
        a.a.a_2.a(SQLiteDatabaseProvider.create(builder.module, dbHelperProvider));
    this.daoMasterProvider =
        a.a.a_2.a(
            DatabaseAdapterFactory.create(builder.module, databaseProvider));
    this.daoSessionProvider =
        a.a.a_2.a(DatabaseFactory.create(builder.module, daoMasterProvider));
    this.profileDaoProvider =
        a.a.a_2.a(
            ProfileDaoProvider.create(builder.module, daoSessionProvider));
    this.contactDaoProvider =
        a.a.a_2.a(
            ContactDaoFactory.create(builder.module, daoSessionProvider));
    this.imMessageRawDaoProvider =
        a.a.a_2.a(
            IMMessageRawDaoModuleProvider.create(builder.module, daoSessionProvider));
    this.messageTempDaoProvider =
        a.a.a_2.a(
            MessageTempDaoProvider.create(builder.module, daoSessionProvider));
    // Takes the raw-message and temp-message DAO fields as well as the session, so this step must
    // stay after both of those fields are set.
    this.conversationDaoProvider =
        a.a.a_2.a(
            ChatInfoDaoProvider.create(
                builder.module, daoSessionProvider, imMessageRawDaoProvider, messageTempDaoProvider));
    this.friendsDaoProvider =
        a.a.a_2.a(
            FriendsDaoProvider.create(builder.module, daoSessionProvider));
    this.blackUserDaoProvider =
        a.a.a_2.a(
            BlackUserDaoFactory.create(builder.module, daoSessionProvider));
    this.friendNotificationDaoProvider =
        a.a.a_2.a(
            FriendNotificationDaoProvider.create(builder.module, daoSessionProvider));
    this.userInfoDaoProvider =
        a.a.a_2.a(
            UserInfoDaoProvider.create(builder.module, daoSessionProvider));
    this.dynamicInfoDaoProvider =
        a.a.a_2.a(
            DynamicInfoDaoProvider.create(builder.module, daoSessionProvider));
    this.postInfoDaoProvider =
        a.a.a_2.a(
            PostInfoDaoProvider.create(builder.module, daoSessionProvider));
  }

  /**
   * Package-private in DatabaseComponent, where closeAll uses it to close the helper.
   */
  @Override
  public MomentDevOpenHelper getHelper() {
    return dbHelperProvider.c();
  }

  @Override
  public SQLiteDatabase getDatabase() {
    return databaseProvider.c();
  }

  @Override
  public MomentDaoSession getDbManager() {
    return daoSessionProvider.c();
  }

  @Override
  public ProfileDao getProfileDao() {
    return profileDaoProvider.c();
  }

  @Override
  public ContactDao getContactDao() {
    return contactDaoProvider.c();
  }

  @Override
  public IMMessageRawDao getIMMessageRawDao() {
    return imMessageRawDaoProvider.c();
  }

  @Override
  public MessageTempDao getMessageTempDao() {
    return messageTempDaoProvider.c();
  }

  /**
   * getDaoLegacy yields the conversation DAO; DatabaseComponent also exposes it as
   * getConversationDao and getMessageDao.
   */
  @Override
  public ConversationDao getDaoLegacy() {
    return conversationDaoProvider.c();
  }

  @Override
  public FriendsDao getFriendsDao() {
    return friendsDaoProvider.c();
  }

  @Override
  public BlackUserDao getBlackUserDao() {
    return blackUserDaoProvider.c();
  }

  @Override
  public FriendNotificationDao getFriendNotificationDao() {
    return friendNotificationDaoProvider.c();
  }

  @Override
  public UserInfoDao getUserInfoDao() {
    return userInfoDaoProvider.c();
  }

  @Override
  public DynamicInfoDao getDynamicInfoDao() {
    return dynamicInfoDaoProvider.c();
  }

  @Override
  public PostInfoDao getPostInfoDao() {
    return postInfoDaoProvider.c();
  }
}
