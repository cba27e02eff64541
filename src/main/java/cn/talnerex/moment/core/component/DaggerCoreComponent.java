/*
 * Builds the CoreComponent services from an AppModule. initialize creates one c.a.a_2 field per
 * service through its factory, and each getter returns that field's c() result. The executor is
 * made from the job-executor field, and both the i_2 field and the EventBus field are made from
 * that executor field. The Glide memory field is built from the Glide engine field, while
 * preferences, context, engine and options come straight from the module.
 */
package cn.talnerex.moment.core.component;

import android.content.Context;
import android.content.SharedPreferences;

import cn.talnerex.moment.core.JobExecutor;
import cn.talnerex.moment.core.JobExecutorProvider;
import cn.talnerex.moment.core.inject.ContextFactory;
import cn.talnerex.moment.core.inject.ExecutorServiceFactory;
import cn.talnerex.moment.core.inject.GlideCacheFactory;
import cn.talnerex.moment.core.inject.GlideEngineFactory;
import cn.talnerex.moment.core.inject.ImageStorageFactory;
import cn.talnerex.moment.core.inject.JobExecutorFactory;
import cn.talnerex.moment.core.inject.PreferencesFactory;
import cn.talnerex.moment.core.inject.ServiceFactory;

import f.i_2;

import java.util.concurrent.ExecutorService;

public final class DaggerCoreComponent extends CoreComponent {
  private c.a.a_2<Context> contextProvider;

  private c.a.a_2<SharedPreferences> preferencesProvider;

  private c.a.a_2<JobExecutor> jobExecutorProvider;

  private c.a.a_2<ExecutorService> executorProvider;

  private c.a.a_2<i_2> imageLoaderProvider;

  private c.a.a_2<cn.event.bus.EventBus> cacheManagerProvider;

  private c.a.a_2<com.bumptech.glide.load.b.b.b_2> glideEngineProvider;

  private c.a.a_2<com.bumptech.glide.load.b.b.a_2> glideMemoryProvider;

  private c.a.a_2<com.bumptech.glide.load.b.b.o> glideOptionsProvider;

  /**
   * Only builder() and code in this package reach this constructor; the assert runs only when Java
   * assertions are enabled.
   */
  DaggerCoreComponent(CoreComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static CoreComponentBuilder builder() {
    return new CoreComponentBuilder();
  }

  /**
   * Assignment order follows dependencies, since a factory given a field that is not yet assigned
   * would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CoreComponentBuilder builder) {
    this.contextProvider =
        a.a.a_2.a(ContextFactory.create(builder.module));
    this.preferencesProvider =
        a.a.a_2.a(PreferencesFactory.create(builder.module));
    // The job executor is the only field here not built from the module.
    this.jobExecutorProvider =
        a.a.a_2.a(JobExecutorProvider.create(a.a.d_2.a()));
    this.executorProvider =
        a.a.a_2.a(ExecutorServiceFactory.create(builder.module, jobExecutorProvider));
    this.imageLoaderProvider =
        a.a.a_2.a(ServiceFactory.create(builder.module, executorProvider));
    // getCacheManager, and the four EventBus aliases in CoreComponent, all return what this field
    // yields.
    this.cacheManagerProvider =
        a.a.a_2.a(JobExecutorFactory.create(builder.module, executorProvider));
    this.glideEngineProvider =
        a.a.a_2.a(GlideEngineFactory.create(builder.module));
    this.glideMemoryProvider =
        a.a.a_2.a(GlideCacheFactory.create(builder.module, glideEngineProvider));
    this.glideOptionsProvider =
        a.a.a_2.a(ImageStorageFactory.create(builder.module));
  }

  @Override
  public SharedPreferences getPreferences() {
    return preferencesProvider.c();
  }

  @Override
  public ExecutorService getExecutor() {
    return executorProvider.c();
  }

  @Override
  public i_2 getImageLoader() {
    return imageLoaderProvider.c();
  }

  @Override
  public cn.event.bus.EventBus getCacheManager() {
    return cacheManagerProvider.c();
  }

  @Override
  public com.bumptech.glide.load.b.b.b_2 getGlideEngine() {
    return glideEngineProvider.c();
  }

  @Override
  public com.bumptech.glide.load.b.b.a_2 getGlideMemory() {
    return glideMemoryProvider.c();
  }

  @Override
  public com.bumptech.glide.load.b.b.o getGlideOptions() {
    return glideOptionsProvider.c();
  }
}
