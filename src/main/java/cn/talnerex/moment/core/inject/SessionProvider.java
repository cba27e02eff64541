/*
 * Supplies the MessageManager by passing a MessageService and SharedPreferences from their
 * providers to MomentModule.provideSession.
 */
package cn.talnerex.moment.core.inject;

import android.content.SharedPreferences;

import cn.talnerex.moment.core.message.MessageManager;
import cn.talnerex.moment.core.message.MessageService;

public final class SessionProvider implements a.a.b_2 {
  private final MomentModule module;

  private final c.a.a_2<MessageService> messageManagerProvider;

  private final c.a.a_2<SharedPreferences> preferencesProvider;

  @Override
  public Object c() {
    return get();
  }

  /**
   * In CacheComponentImpl both inputs are built from the same MomentModule, so the service and the
   * preferences belong to one user id.
   */
  public SessionProvider(MomentModule module, c.a.a_2<MessageService> messageManagerProvider, c.a.a_2<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert messageManagerProvider != null;
    this.messageManagerProvider = messageManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The service is fetched before the preferences. provideSession then registers the new
   * MessageManager as the service's listener, so each get registers another listener on whatever
   * service messageManagerProvider returns.
   */
  @SuppressWarnings("cast")
  public MessageManager get() {
    return (MessageManager)
        a.a.f_2.a(
            module.provideSession(messageManagerProvider.c(), preferencesProvider.c()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<MessageManager> create(MomentModule module, c.a.a_2<MessageService> messageManagerProvider, c.a.a_2<SharedPreferences> preferencesProvider) {
    return new SessionProvider(module, messageManagerProvider, preferencesProvider);
  }
}
