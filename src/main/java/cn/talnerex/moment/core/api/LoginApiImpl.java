/*
 * Implements LoginApi by mapping each method to a command name and a parameter map, sent through
 * the AdapterFactory taken from a LoginApiBuilder. Each method creates a token subclass and uses
 * its b() type both to get a CallAdapter from client.get and as the result type passed to call,
 * casting the returned object to f.c_2. When the client is null or yields no adapter, the method
 * returns null. Null arguments are left out of the map by buildParams, while primitive arguments
 * are always sent.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.enums.AppState;
import cn.talnerex.moment.enums.NetworkType;
import cn.talnerex.moment.core.ContactSyncOperation;
import cn.talnerex.moment.core.SyncMode;
import cn.talnerex.moment.core.SyncResponse;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.LoginResult;
import cn.talnerex.moment.model.Timestamp;
import cn.rpc.adapter.AdapterFactory;
import cn.rpc.adapter.CallAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoginApiImpl implements LoginApi {

    /**
     * Copied once from the builder. If setClient was never called it stays null, and then every
     * method here returns null.
     */
    private AdapterFactory client;

    private void bindClient(LoginApiBuilder builder) {
        this.client = builder.client;
    }

    LoginApiImpl(LoginApiBuilder builder) {
        assert builder != null;
        bindClient(builder);
    }

    public static LoginApiBuilder newBuilder() {
        return new LoginApiBuilder();
    }

    @Override
    public f.c_2<Response<LoginResult>> login(int userId, String loginTokenId, int token, NetworkType netType) {
        Type typeInfo = new LoginTypeToken(this).b();
        CallAdapter loginAdapter = client == null ? null : client.get(typeInfo);
        // login appears in SessionAwareAdapterFactory.noSessionCommands, so RequestExecutor sends
        // it without the user_id and session fields. userId and token are always present;
        // loginTokenId and netType are dropped when null.
        return loginAdapter == null ?
                null : (f.c_2) loginAdapter.call("login",
                buildParams("user_id", userId,
                        "login_token_id", loginTokenId,
                        "token", token,
                        "net_type", netType),
                typeInfo);
    }

    @Override
    public f.c_2<Response<Object>> heartbeat() {
        Type typeInfo = new AliveToken(this).b();
        CallAdapter loginAdapter = client == null ? null : client.get(typeInfo);
        // Sends an empty map. When RequestExecutor is the adapter, it still adds cmd, id, the
        // common fields, timestamp, and user_id and session; with no login session it fails
        // instead of sending.
        return loginAdapter == null ?
                null : (f.c_2) loginAdapter.call("alive",
                buildParams(),
                typeInfo);
    }

    @Override
    public f.c_2<Response<SyncResponse>> uploadContacts(long contactsTokenId,
                                                      List<ContactSyncOperation> data,
                                                      SyncMode syncMode) {
        Type typeInfo = new SyncContactsToken(this).b();
        CallAdapter loginAdapter = client == null ? null : client.get(typeInfo);
        // contactsTokenId is a boxed long and is always sent. data and syncMode go into the map as
        // objects, are serialised later with the rest of the map, and are dropped here when null.
        return loginAdapter == null
                ? null
                : (f.c_2) loginAdapter.call("contacts.syn",
                buildParams("contacts_token_id", contactsTokenId,
                        "data", data,
                        "syn_type", syncMode),
                typeInfo);
    }

    @Override
    public f.c_2<Response<Timestamp>> getTime() {
        Type typeInfo = new TimeToken(this).b();
        CallAdapter getTimeAdapter = client == null ? null : client.get(typeInfo);
        // gettime is the only command to which RequestExecutor adds no timestamp. It is also in
        // noSessionCommands, so it needs no login session.
        return getTimeAdapter == null ?
                null : (f.c_2) getTimeAdapter.call("gettime",
                buildParams(),
                typeInfo);
    }

    @Override
    public f.c_2<Response<Void>> reportAppState(AppState backState) {
        Type typeInfo = new BackgroundToken(this).b();
        CallAdapter setMonitorAdapter = client == null ? null : client.get(typeInfo);
        // backState is omitted from the map when null, so the request then carries no back_state.
        return setMonitorAdapter == null ?
                null : (f.c_2) setMonitorAdapter.call("background",
                buildParams("back_state", backState),
                typeInfo);
    }

    @Override
    public f.c_2<Response<Void>> sendStatus(int monitorState) {
        Type typeInfo = new MonitorToken(this).b();
        CallAdapter setMonitorAdapter = client == null ? null : client.get(typeInfo);
        return setMonitorAdapter == null ?
                null : (f.c_2) setMonitorAdapter.call("setmonitor",
                buildParams("monitor_state", monitorState),
                typeInfo);
    }

    @Override
    public f.c_2<Response<Map<String, Object>>> submit(String geo) {
        Type typeInfo = new LoginGeoToken(this).b();
        CallAdapter setGeoAdapter = client == null ? null : client.get(typeInfo);
        return setGeoAdapter == null ?
                null : (f.c_2) setGeoAdapter.call("login.set",
                buildParams("geo", geo),
                typeInfo);
    }

    /**
     * Same key and value pairing as in ContentApiImpl: keys at even indexes, values at odd ones,
     * and null values skipped. An odd-length array throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, ? super Object> buildParams(Object... params) {
        Map<String, ? super Object> result = new HashMap<String, Object>();
        for (int i = 0; i < params.length; i += 2) {
            assert params[i] instanceof String;
            String key = (String) params[i];
            Object value = params[i + 1];
            if (value != null) {
                result.put(key, value);
            }
        }
        return result;
    }

}
