/*
 * Wires the API services for AppComponent. initialize builds one c.a.a_2 field per dependency from
 * the builder's NetworkModule, and each getter returns that field's c() result.
 * adapterFactoryProvider feeds eventProvider, which in turn feeds registrationApiProvider; it also
 * feeds fileServiceApiProvider directly. sessionAwareAdapterFactoryProvider feeds resultProvider,
 * and the login, friend, user and moment API fields all share that one field.
 */
package cn.talnerex.moment.core.component;

import cn.talnerex.moment.core.api.AdapterFactoryProvider;
import cn.talnerex.moment.core.api.AdapterProvider;
import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.core.api.FriendApi;
import cn.talnerex.moment.core.api.LoginApi;
import cn.talnerex.moment.core.api.MomentApi;
import cn.talnerex.moment.core.api.RegistrationApi;
import cn.talnerex.moment.core.api.ResponseAdapterFactory;
import cn.talnerex.moment.core.api.SessionAwareAdapterFactory;
import cn.talnerex.moment.core.api.UserApi;
import cn.talnerex.moment.core.inject.ApiServiceProvider;
import cn.talnerex.moment.core.inject.ChatFactory;
import cn.talnerex.moment.core.inject.ConfigFactory;
import cn.talnerex.moment.core.inject.ContactFactory;
import cn.talnerex.moment.core.inject.EventFactory;
import cn.talnerex.moment.core.inject.RequestFactory;
import cn.talnerex.moment.core.inject.ResultFactory;
import cn.talnerex.moment.core.inject.SessionFactory;
import cn.talnerex.moment.core.inject.UserFactory;

import e.al;

public final class DaggerAppComponent extends AppComponent {
  private c.a.a_2<al> httpClientProvider;

  private c.a.a_2<ResponseAdapterFactory> adapterFactoryProvider;

  private c.a.a_2<cn.net.rpc.CallAdapterFactory> eventProvider;

  private c.a.a_2<RegistrationApi> registrationApiProvider;

  private c.a.a_2<SessionAwareAdapterFactory> sessionAwareAdapterFactoryProvider;

  private c.a.a_2<cn.rpc.adapter.AdapterFactory> resultProvider;

  private c.a.a_2<LoginApi> loginApiProvider;

  private c.a.a_2<FriendApi> friendApiProvider;

  private c.a.a_2<UserApi> userApiProvider;

  private c.a.a_2<FileServiceApi> fileServiceApiProvider;

  private c.a.a_2<MomentApi> momentApiProvider;

  DaggerAppComponent(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Fields are assigned in dependency order, because each factory receives the earlier field
   * objects. Moving a line above the one that sets its input would pass null in that input's
   * place.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // Bound to the factory's get method by reference instead of being passed through a.a.a_2.a
    // like every other field, so each c() call on this field reaches UserFactory's get.
    this.httpClientProvider = UserFactory.create(builder.module)::get;
    this.adapterFactoryProvider =
        a.a.a_2.a(AdapterFactoryProvider.of(a.a.d_2.a()));
    this.eventProvider =
        a.a.a_2.a(
            EventFactory.create(builder.module, adapterFactoryProvider));
    // The registration API takes both the client field and the event-adapter field.
    this.registrationApiProvider =
        a.a.a_2.a(
            ChatFactory.create(builder.module, httpClientProvider, eventProvider));
    this.sessionAwareAdapterFactoryProvider =
        a.a.a_2.a(AdapterProvider.of(a.a.d_2.a()));
    // resultProvider is the one adapter input shared by the login, friend, user and moment API
    // fields below.
    this.resultProvider =
        a.a.a_2.a(
            ResultFactory.create(builder.module, sessionAwareAdapterFactoryProvider));
    this.loginApiProvider =
        a.a.a_2.a(ConfigFactory.create(builder.module, resultProvider));
    this.friendApiProvider =
        a.a.a_2.a(ContactFactory.create(builder.module, resultProvider));
    this.userApiProvider =
        a.a.a_2.a(RequestFactory.create(builder.module, resultProvider));
    // The file-service API reuses the client and adapterFactoryProvider directly, not the event
    // factory built from them.
    this.fileServiceApiProvider =
        a.a.a_2.a(
            SessionFactory.create(builder.module, httpClientProvider, adapterFactoryProvider));
    this.momentApiProvider =
        a.a.a_2.a(ApiServiceProvider.create(builder.module, resultProvider));
  }

  @Override
  public al getHttpClient() {
    return httpClientProvider.c();
  }

  /**
   * The getter names follow AppComponent; the return type shows which API each getter yields, here
   * RegistrationApi.
   */
  @Override
  public RegistrationApi getMessageRepository() {
    return registrationApiProvider.c();
  }

  @Override
  public LoginApi getUserRepository() {
    return loginApiProvider.c();
  }

  @Override
  public FriendApi getSettingsRepository() {
    return friendApiProvider.c();
  }

  @Override
  public UserApi getCacheRepository() {
    return userApiProvider.c();
  }

  @Override
  public FileServiceApi getSessionRepository() {
    return fileServiceApiProvider.c();
  }

  @Override
  public MomentApi getEventRepository() {
    return momentApiProvider.c();
  }
}
