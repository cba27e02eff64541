/*
 * Builds the network objects: an e.al from createHttpClient, two adapter-factory bindings, and API
 * objects for registration, login, friends, users, files and moments. Registration and file APIs
 * take the e.al together with a ResponseAdapterFactory. Login, friend, user and moment APIs take
 * only the AdapterFactory that bindAuthenticator returns. Each method builds a new object on every
 * call.
 */
package cn.talnerex.moment.core.inject;

import cn.talnerex.moment.core.api.ContentApiImpl;
import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.core.api.FileUploader;
import cn.talnerex.moment.core.api.FriendApi;
import cn.talnerex.moment.core.api.FriendApiImpl;
import cn.talnerex.moment.core.api.LoginApi;
import cn.talnerex.moment.core.api.LoginApiImpl;
import cn.talnerex.moment.core.api.MomentApi;
import cn.talnerex.moment.core.api.RegistrationApi;
import cn.talnerex.moment.core.api.RegistrationApiImpl;
import cn.talnerex.moment.core.api.ResponseAdapterFactory;
import cn.talnerex.moment.core.api.SessionAwareAdapterFactory;
import cn.talnerex.moment.core.api.UserApi;
import cn.talnerex.moment.core.api.UserApiImpl;

import java.util.concurrent.TimeUnit;

public class NetworkModule {

    /**
     * Passes 30_000 with TimeUnit.MILLISECONDS, which is 30 seconds, to the first a() call on the
     * e.an builder, then calls a() again to produce the e.al.
     */
    e.al createHttpClient() {
        return new e.an()
                .a(30_000L, TimeUnit.MILLISECONDS)
                .a();
    }

    /**
     * Returns the same factory instance, typed as CallAdapterFactory, with nothing wrapped around it.
     */
    cn.net.rpc.CallAdapterFactory bindInterceptor(ResponseAdapterFactory responseAdapterFactory) {
        return responseAdapterFactory;
    }

    /**
     * Returns the session-aware factory itself, typed as AdapterFactory.
     */
    cn.rpc.adapter.AdapterFactory bindAuthenticator(SessionAwareAdapterFactory sessionAwareAdapterFactory) {
        return sessionAwareAdapterFactory;
    }

    /**
     * The interceptor argument is the ResponseAdapterFactory itself, seen through the
     * CallAdapterFactory type that bindInterceptor returns.
     */
    RegistrationApi createApiClient(e.al httpClient, cn.net.rpc.CallAdapterFactory interceptor) {
        return RegistrationApiImpl.newBuilder()
                .setClient(httpClient)
                .setFactory(interceptor)
                .build();
    }

    /**
     * Login, friend, user and moment APIs share the factory from bindAuthenticator, and none of
     * them receives the e.al directly.
     */
    LoginApi createStatusApi(cn.rpc.adapter.AdapterFactory client) {
        return LoginApiImpl.newBuilder()
                .setClient(client)
                .build();
    }

    FriendApi createProfileApi(cn.rpc.adapter.AdapterFactory client) {
        return FriendApiImpl.newBuilder()
                .setClient(client)
                .build();
    }

    UserApi createFeedApi(cn.rpc.adapter.AdapterFactory client) {
        return UserApiImpl.builder()
                .setClient(client)
                .build();
    }

    /**
     * Uses the http client and ResponseAdapterFactory directly, not the bound CallAdapterFactory type.
     */
    FileServiceApi createDownloadApi(e.al httpClient, ResponseAdapterFactory adapterFactory) {
        return FileUploader.newBuilder()
                .setFactory(httpClient)
                .setClient(adapterFactory)
                .build();
    }

    /**
     * ApiServiceProvider calls this on each of its get calls, so every call yields a new
     * ContentApiImpl.
     */
    MomentApi createUploadApi(cn.rpc.adapter.AdapterFactory client) {
        return ContentApiImpl.newBuilder()
                .setClient(client)
                .build();
    }
}
