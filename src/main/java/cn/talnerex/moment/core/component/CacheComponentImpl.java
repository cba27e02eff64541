/*
 * Assembles the object graph behind one SessionCoreComponent from a SessionCoreComponentBuilder.
 * The constructor passes the builder to initialize, which creates each provider and stores it in a
 * field; each accessor then calls c() on its field. The DAO providers read the DatabaseComponent
 * held in builder.settings, while the preferences, manager and cache providers use the
 * MomentModule in builder.module. Providers that depend on others receive fields that initialize
 * has already assigned, so the order of assignments inside initialize matters.
 */
package cn.talnerex.moment.core.component;

import android.content.SharedPreferences;
import android.util.LruCache;

import cn.talnerex.moment.core.ContactSyncManager;
import cn.talnerex.moment.core.MomentManager;
import cn.talnerex.moment.core.SyncerFactory;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.database.dao.ContactDao;
import cn.talnerex.moment.core.database.dao.IMMessageRawDao;
import cn.talnerex.moment.core.database.dao.MessageTempDao;
import cn.talnerex.moment.core.inject.CacheProvider;
import cn.talnerex.moment.core.inject.ContactManagerProvider;
import cn.talnerex.moment.core.inject.MessageManagerProvider;
import cn.talnerex.moment.core.inject.PreferencesProvider;
import cn.talnerex.moment.core.inject.SessionProvider;
import cn.talnerex.moment.core.message.MessageManager;
import cn.talnerex.moment.core.message.MessageService;

/**
 * Backs each SessionCoreComponent accessor with one provider, and all of the wiring happens
 * once, in the constructor.
 */
public final class CacheComponentImpl extends SessionCoreComponent {
  /**
   * Wraps builder.settings; settings() is the only reader.
   */
  private c.a.a_2<DatabaseComponent> settingsProvider;

  private c.a.a_2<SharedPreferences> preferencesProvider;

  /**
   * Holds the MessageManager that is built from messageManagerProvider and preferencesProvider;
   * session() reads it.
   */
  private c.a.a_2<MessageManager> sessionProvider;

  private c.a.a_2<ContactSyncManager> contactManagerProvider;

  private c.a.a_2<LruCache<Integer, UserInfo>> cacheProvider;

  private c.a.a_2<MomentManager> momentProvider;

  /**
   * This provider, messageTempDaoProvider and contactDaoProvider are only passed as inputs to
   * other providers inside initialize; no accessor reads them.
   */
  private c.a.a_2<IMMessageRawDao> imMessageRawDaoProvider;

  private c.a.a_2<MessageTempDao> messageTempDaoProvider;

  /**
   * Holds the MessageService that sessionProvider takes as input.
   */
  private c.a.a_2<MessageService> messageManagerProvider;

  private c.a.a_2<ContactDao> contactDaoProvider;

  CacheComponentImpl(SessionCoreComponentBuilder builder) {
    // This check only runs with assertions enabled. build() in SessionCoreComponentBuilder already
    // rejects a missing module or settings.
    assert builder != null;
    initialize(builder);
  }

  public static SessionCoreComponentBuilder builder() {
    return new SessionCoreComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SessionCoreComponentBuilder builder) {
    this.settingsProvider = a.a.c_2.a(builder.settings);
    this.preferencesProvider =
        a.a.a_2.a(PreferencesProvider.create(builder.module));

    // The DAO providers must be created before the providers that take them. A field that is still
    // null here would reach MessageManagerProvider or ContactManagerProvider, whose constructors
    // check it only with an assert.
    this.imMessageRawDaoProvider = new IMMessageRawDaoProviderImpl(this, builder);
    this.messageTempDaoProvider = new MessageTempDaoProviderImpl(this, builder);
    this.messageManagerProvider =
        a.a.a_2.a(MessageManagerProvider.create(builder.module, this.imMessageRawDaoProvider, this.messageTempDaoProvider));
    // Needs messageManagerProvider and preferencesProvider, which are both assigned above.
    this.sessionProvider =
        a.a.a_2.a(SessionProvider.create(builder.module, this.messageManagerProvider, this.preferencesProvider));
    this.contactDaoProvider = new ContactDaoProviderImpl(this , builder);
    // Depends on contactDaoProvider on the line above and on preferencesProvider, which is
    // assigned first.
    this.contactManagerProvider =
        a.a.a_2.a(ContactManagerProvider.create(builder.module, this.contactDaoProvider, this.preferencesProvider));
    this.cacheProvider =
        a.a.a_2.a(CacheProvider.create(builder.module));
    // Built from SyncerFactory alone; it takes nothing from the builder.
    this.momentProvider = a.a.a_2.a(SyncerFactory.provide());
  }

  /**
   * Each accessor returns whatever c() on its field yields, so whether a call gives a fresh or a
   * reused object depends on the wrapper assigned in initialize.
   */
  @Override
  public DatabaseComponent settings() {
    return settingsProvider.c();
  }

  @Override
  public SharedPreferences preferences() {
    return preferencesProvider.c();
  }

  @Override
  public MessageManager session() {
    return sessionProvider.c();
  }

  @Override
  public ContactSyncManager contactManager() {
    return contactManagerProvider.c();
  }

  @Override
  public LruCache<Integer, UserInfo> messageCache() {
    return cacheProvider.c();
  }

  @Override
  public MomentManager moment() {
    return momentProvider.c();
  }
}
