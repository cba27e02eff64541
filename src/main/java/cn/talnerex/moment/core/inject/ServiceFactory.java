/*
 * Builds an i_2 by passing an ExecutorService from its provider to AppModule.provideTaskRunner,
 * which wraps it with TaskRunners.create. It shares that executor with the event bus.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import f.i_2;

import java.util.concurrent.ExecutorService;

public final class ServiceFactory implements Factory<i_2> {
  private final AppModule module;

  private final Provider<ExecutorService> executorProvider;

  public ServiceFactory(
      AppModule module, Provider<ExecutorService> executorProvider) {
    // These checks have effect only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public i_2 get() {
    i_2 provided = module.provideTaskRunner(executorProvider.get());
    // A null from TaskRunners.create is rejected here.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<i_2> create(
      AppModule module, Provider<ExecutorService> executorProvider) {
    return new ServiceFactory(module, executorProvider);
  }
}
