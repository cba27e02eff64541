/*
 * Supplies a ConversationDao by calling DatabaseModule.provideDaoSession with a MomentDaoSession,
 * a raw-message DAO and a temp-message DAO, each taken from its own provider.
 */
package cn.talnerex.moment.core.inject;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.core.database.dao.ConversationDao;
import cn.talnerex.moment.core.database.dao.IMMessageRawDao;
import cn.talnerex.moment.core.database.dao.MessageTempDao;

public final class ChatInfoDaoProvider implements a.a.b_2 {
  private final DatabaseModule module;

  private final c.a.a_2<MomentDaoSession> databaseProvider;

  private final c.a.a_2<IMMessageRawDao> imMessageRawDaoProvider;

  private final c.a.a_2<MessageTempDao> messageTempDaoProvider;

  @Override
  public Object c() {
    return get();
  }

  /**
   * Each argument is checked only by an assert. With assertions off, a null provider is stored
   * anyway, and get then throws NullPointerException when it calls c() on it.
   */
  public ChatInfoDaoProvider(DatabaseModule module, c.a.a_2<MomentDaoSession> databaseProvider, c.a.a_2<IMMessageRawDao> imMessageRawDaoProvider, c.a.a_2<MessageTempDao> messageTempDaoProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert imMessageRawDaoProvider != null;
    this.imMessageRawDaoProvider = imMessageRawDaoProvider;
    assert messageTempDaoProvider != null;
    this.messageTempDaoProvider = messageTempDaoProvider;
  }

  /**
   * The three inputs are fetched on every call, in argument order: first the session, then the
   * raw-message DAO, then the temp-message DAO. No result is kept between calls.
   */
  @SuppressWarnings("cast")
  public ConversationDao get() {
    return (ConversationDao)
        a.a.f_2.a(
            module.provideDaoSession(databaseProvider.c(), imMessageRawDaoProvider.c(), messageTempDaoProvider.c()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<ConversationDao> create(DatabaseModule module, c.a.a_2<MomentDaoSession> databaseProvider, c.a.a_2<IMMessageRawDao> imMessageRawDaoProvider, c.a.a_2<MessageTempDao> messageTempDaoProvider) {
    return new ChatInfoDaoProvider(module, databaseProvider, imMessageRawDaoProvider, messageTempDaoProvider);
  }
}
