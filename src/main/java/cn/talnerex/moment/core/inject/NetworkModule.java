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

    e.al createHttpClient() {
        return new e.an()
                .a(30_000L, TimeUnit.SECONDS)
                .a();
    }

    /**
     * Returns the same factory instance, typed as cn.a.a.b_2, with nothing wrapped around it.
     */
    cn.a.a.b_2 bindInterceptor(ResponseAdapterFactory responseAdapterFactory) {
        return responseAdapterFactory;
    }

    /**
     * Returns the session-aware factory itself, typed as cn.a.a.e_2.
     */
    cn.a.a.e_2 bindAuthenticator(SessionAwareAdapterFactory sessionAwareAdapterFactory) {
        return sessionAwareAdapterFactory;
    }

    /**
     * Registration is built from the shared httpClient plus the response factory. The APIs below
     * take only the session-aware client.
     */
    RegistrationApi createApiClient(e.al httpClient, cn.a.a.b_2 interceptor) {
        return RegistrationApiImpl.newBuilder()
                .a(httpClient)
                .a(interceptor)
                .a();
    }

    LoginApi createStatusApi(cn.a.a.e_2 client) {
        return LoginApiImpl.newBuilder()
                .a(client)
                .a();
    }

    FriendApi createProfileApi(cn.a.a.e_2 client) {
        return FriendApiImpl.newBuilder()
                .a(client)
                .a();
    }

    UserApi createFeedApi(cn.a.a.e_2 client) {
        return UserApiImpl.builder()
                .a(client)
                .a();
    }

    /**
     * Uses the http client and ResponseAdapterFactory directly, not the bound cn.a.a.b_2 type.
     */
    FileServiceApi createDownloadApi(e.al httpClient, ResponseAdapterFactory adapterFactory) {
        return FileUploader.newBuilder()
                .a(httpClient)
                .a(adapterFactory)
                .a();
    }

    MomentApi createUploadApi(cn.a.a.e_2 client) {
        return ContentApiImpl.newBuilder()
                .a(client)
                .a();
    }
}
