/*
 * Exposes a JobExecutor as an ExecutorService by passing the provider's instance through
 * AppModule.provideExecutor, which returns it unchanged. The task runner and event bus factories
 * take their executor from this type.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.talnerex.moment.core.JobExecutor;

import java.util.concurrent.ExecutorService;

public final class ExecutorServiceFactory implements Factory<ExecutorService> {
  private final AppModule module;

  private final Provider<JobExecutor> runnerProvider;

  public ExecutorServiceFactory(
      AppModule module, Provider<JobExecutor> runnerProvider) {
    // Enforced only with assertions enabled; otherwise a null argument is kept.
    assert module != null;
    this.module = module;
    assert runnerProvider != null;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public ExecutorService get() {
    ExecutorService provided = module.provideExecutor(runnerProvider.get());
    // provideExecutor returns its argument as is, so this fires when the provider yields null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ExecutorService> create(
      AppModule module, Provider<JobExecutor> runnerProvider) {
    return new ExecutorServiceFactory(module, runnerProvider);
  }
}
