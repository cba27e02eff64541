/*
 * Supplies an EventBus, not a JobExecutor: it fetches an ExecutorService and passes it to
 * AppModule.provideEventBus. Each get() builds a new bus whose events are delivered on that
 * executor.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.event.bus.EventBus;

import java.util.concurrent.ExecutorService;

public final class JobExecutorFactory implements Factory<EventBus> {
  private final AppModule module;

  private final Provider<ExecutorService> executorProvider;

  public JobExecutorFactory(
      AppModule module, Provider<ExecutorService> executorProvider) {
    // These asserts only run when assertions are enabled.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public EventBus get() {
    EventBus provided = module.provideEventBus(executorProvider.get());
    // A null bus from the module becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EventBus> create(
      AppModule module, Provider<ExecutorService> executorProvider) {
    return new JobExecutorFactory(module, executorProvider);
  }
}
