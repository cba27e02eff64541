/*
 * Supplies a MessageService by passing the raw-message and temp-message DAOs from their providers
 * to MomentModule.provideMessageManager.
 */
package cn.talnerex.moment.core.inject;

import cn.talnerex.moment.core.database.dao.IMMessageRawDao;
import cn.talnerex.moment.core.database.dao.MessageTempDao;
import cn.talnerex.moment.core.message.MessageService;

public final class MessageManagerProvider implements a.a.b_2 {
  private final MomentModule module;

  private final c.a.a_2<IMMessageRawDao> imMessageRawDaoProvider;

  private final c.a.a_2<MessageTempDao> messageTempDaoProvider;

  @Override
  public Object c() {
    return get();
  }

  /**
   * CacheComponentImpl passes its IMMessageRawDaoProviderImpl and MessageTempDaoProviderImpl here,
   * so both DAOs come from the DatabaseComponent held by the builder.
   */
  public MessageManagerProvider(MomentModule module, c.a.a_2<IMMessageRawDao> imMessageRawDaoProvider, c.a.a_2<MessageTempDao> messageTempDaoProvider) {
    assert module != null;
    this.module = module;
    assert imMessageRawDaoProvider != null;
    this.imMessageRawDaoProvider = imMessageRawDaoProvider;
    assert messageTempDaoProvider != null;
    this.messageTempDaoProvider = messageTempDaoProvider;
  }

  /**
   * provideMessageManager returns an ImMessageManager for the module's user id.
   * MomentModule.provideSession later casts the service back to ImMessageManager, so any other
   * MessageService here would fail there with ClassCastException.
   */
  @SuppressWarnings("cast")
  public MessageService get() {
    return (MessageService)
        a.a.f_2.a(
            module.provideMessageManager(imMessageRawDaoProvider.c(), messageTempDaoProvider.c()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<MessageService> create(MomentModule module, c.a.a_2<IMMessageRawDao> imMessageRawDaoProvider, c.a.a_2<MessageTempDao> messageTempDaoProvider) {
    return new MessageManagerProvider(module, imMessageRawDaoProvider, messageTempDaoProvider);
  }
}
