/*
 * Sends registration, login and password-reset requests as POSTs to the root of BASE_URL, naming
 * each operation through the action string passed to execute, such as reg.apply or pwd.forget_set.
 * Every method takes the same route: a type token's b() picks a CallAdapter from the
 * CallAdapterFactory, buildParams turns alternating names and arguments into a map without nulls,
 * and execute receives the e.al call factory, the URL, the method, the action, the map and the
 * type. If the factory is unset, or returns no adapter, the method returns null and nothing is
 * sent.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.enums.NetworkType;
import cn.talnerex.moment.enums.PushChannel;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.AccountInfo;
import cn.net.rpc.HttpMethod;
import cn.net.rpc.CallAdapter;
import cn.net.rpc.CallAdapterFactory;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class RegistrationApiImpl implements RegistrationApi {
    /**
     * Read once at class load from the moment.api.url system property; every request resolves the
     * empty path against it.
     */
    public static final e.ae BASE_URL = e.ae.e(System.getProperty("moment.api.url", "https://api.service.example/pass"));
    private CallAdapterFactory client;
    private e.al callFactory;

    RegistrationApiImpl(RequestBuilder builder) {
        assert builder != null;
        configure(builder);
    }

    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    private void configure(RequestBuilder builder) {
        // builder.factory supplies the adapter factory and builder.client supplies the e.al passed
        // to execute, so the two builder fields map crosswise onto these.
        this.client = builder.factory;
        this.callFactory = builder.client;
    }

    @Override
    public f.c_2<Response<Void>> sendVerificationCode(String paramString1, String paramString2, AccountType paramAccountType, String paramString3, PushChannel paramPushChannel, NetworkType paramNetworkType) {
        Type type=(new ApplyRegistrationType(this)).b();
        CallAdapter adapter=this.client==null?null:this.client.requestAdapter(type);
        // Enum arguments go into the map as the enum values themselves; any null argument is
        // omitted, so a null password sends reg.apply with no password field.
        return adapter==null?null:(f.c_2<Response<Void>>)adapter.execute(this.callFactory, resolveUrl(""), HttpMethod.POST, "reg.apply", buildParams(new Object[]{"account", paramString1, "country_code", paramString2, "account_type", paramAccountType, "password", paramString3, "alive_policy", paramPushChannel, "net_type", paramNetworkType}), type);
    }

    @Override
    public f.c_2<Response<Void>> register(String paramString1, String paramString2, String paramString3, long paramLong, String paramString4, AccountType paramAccountType, String paramString5, PushChannel paramPushChannel, String paramNetworkType) {
        Type type = (new VoidActionTypeB(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.requestAdapter(type);
        // reg.open carries the third-party credentials: paramLong is boxed into expire,
        // paramString4 becomes open_id, and the two token strings become access_token and
        // refresh_token.
        return adapter == null ? null : (f.c_2<Response<Void>>)adapter.execute(this.callFactory, resolveUrl(""), HttpMethod.POST, "reg.open", buildParams(new Object[]{"account", paramString1, "password", paramString2, "access_token", paramString3, "expire", Long.valueOf(paramLong), "open_id", paramString4, "account_type", paramAccountType, "refresh_token", paramString5, "alive_policy", paramPushChannel, "net_type", paramNetworkType}), type);
    }

    @Override
    public f.c_2<Response<AccountInfo>> checkVerificationCode(String paramString1, String paramString2, AccountType paramAccountType) {
        Type type = (new ResultTypeC(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.requestAdapter(type);
        return adapter == null ? null : (f.c_2<Response<AccountInfo>>)adapter.execute(this.callFactory, resolveUrl(""), HttpMethod.POST, "reg.verify", buildParams(new Object[]{"account", paramString1, "verify_code", paramString2, "account_type", paramAccountType}), type);
    }

    @Override
    public f.c_2<Response<AccountInfo>> thirdPartyLogin(String paramString1, String paramString2, AccountType paramAccountType) {
        Type type = (new ResultTypeD(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.requestAdapter(type);
        // Sends the active action with account, password and account_type, and returns AccountInfo
        // like checkVerificationCode.
        return adapter == null ? null : (f.c_2<Response<AccountInfo>>)adapter.execute(this.callFactory, resolveUrl(""), HttpMethod.POST, "active", buildParams(new Object[]{"account", paramString1, "password", paramString2, "account_type", paramAccountType}), type);
    }

    @Override
    public f.c_2<Response<Void>> sendResetPasswordCode(String paramString1, String paramString2) {
        Type type = (new VoidActionTypeE(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.requestAdapter(type);
        // The reset flow is three actions on phonenum: pwd.forget_req sends the code,
        // pwd.forget_verify checks it and pwd.forget_set stores the new password; nothing in this
        // class enforces that order.
        return adapter == null ? null : (f.c_2<Response<Void>>)adapter.execute(this.callFactory, resolveUrl(""), HttpMethod.POST, "pwd.forget_req", buildParams(new Object[]{"phonenum", paramString1, "country_code", paramString2}), type);
    }

    @Override
    public f.c_2<Response<Void>> checkResetPasswordCode(String paramString1, String paramString2, String paramString3) {
        Type type = (new VoidActionTypeF(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.requestAdapter(type);
        return adapter == null ? null : (f.c_2<Response<Void>>)adapter.execute(this.callFactory, resolveUrl(""), HttpMethod.POST, "pwd.forget_verify", buildParams(new Object[]{"phonenum", paramString1, "country_code", paramString2, "verify_code", paramString3}), type);
    }

    @Override
    public f.c_2<Response<Void>> resetPassword(String paramString1, String paramString2, String paramString3) {
        Type type = (new VoidActionTypeG(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.requestAdapter(type);
        // Because the map is keyed by name, the different argument order of resetPassword still
        // yields the same phonenum and country_code fields as the other two reset calls.
        return adapter == null ? null : (f.c_2<Response<Void>>)adapter.execute(this.callFactory, resolveUrl(""), HttpMethod.POST, "pwd.forget_set", buildParams(new Object[]{"phonenum", paramString1, "password", paramString2, "country_code", paramString3}), type);
    }

    @Override
    public f.c_2<Response<Void>> checkAccount(String paramString, AccountType paramAccountType) {
        Type type = (new VoidActionTypeA(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.requestAdapter(type);
        // Only account and account_type are sent; a null type drops that field.
        return adapter == null ? null : (f.c_2<Response<Void>>)adapter.execute(this.callFactory, resolveUrl(""), HttpMethod.POST, "account.check", buildParams(new Object[]{"account", paramString, "account_type", paramAccountType}), type);
    }

    // Builds a map from alternating key/value pairs, skipping null values.
    private static Map<String, ? super Object> buildParams(Object[] params) {
        Map result = new HashMap();
        // Same pair contract as the other buildParams copies: the array must have even length, the
        // String check is only an assertion, and a later duplicate key overwrites an earlier one.
        for (int i = 0; i < params.length; i += 2) {
            assert (params[i] instanceof String);
            Object value = params[i + 1];
            if (value != null) {
                result.put((String)params[i], value);
            }
        }
        return result;
    }

    private static e.ae resolveUrl(String baseUrl) {
        // Every caller passes the empty path; if BASE_URL.c returns null, IllegalStateException
        // reports both parts before any request is made.
        e.ae url = BASE_URL.c(baseUrl);
        if (url == null) {
            throw new IllegalStateException("Bad url: baseUrl=" + BASE_URL + ", relativeUrl=" + baseUrl + ".");
        }
        return url;
    }
}
