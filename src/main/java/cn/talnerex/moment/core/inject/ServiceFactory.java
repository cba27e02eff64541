package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import async.TaskRunner;

import java.util.concurrent.ExecutorService;

/**
 * Yields the TaskRunner from TaskRunners.create over the fetched ExecutorService. A runner is
 * requested again on every call.
 */
public final class ServiceFactory implements Factory<TaskRunner> {
  private final AppModule module;

  private final Provider<ExecutorService> executorProvider;

  public ServiceFactory(
      AppModule module, Provider<ExecutorService> executorProvider) {
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public TaskRunner get() {
    TaskRunner provided = module.provideTaskRunner(executorProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TaskRunner> create(
      AppModule module, Provider<ExecutorService> executorProvider) {
    return new ServiceFactory(module, executorProvider);
  }
}
