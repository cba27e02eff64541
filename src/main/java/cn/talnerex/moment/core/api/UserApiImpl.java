/*
 * Implements UserApi by turning each method into an action name plus a parameter map. It hands
 * both, with the method's return Type, to the CallAdapter that retrofit.callerFor returns for that
 * Type. The Type comes from calling b() on a per-method a_2 subclass instance. retrofit is set
 * once in the constructor from the builder's client field and shared by all methods. Each method
 * returns null when retrofit or the looked-up caller is null, and otherwise casts caller.call's
 * result to c_2.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.model.AccountInfo;
import cn.talnerex.moment.model.BlackUserInfo;
import cn.talnerex.moment.model.StateSettingInfo;
import cn.talnerex.moment.model.UpdateUserInfoResult;
import cn.talnerex.moment.model.UserInfo;
import cn.rpc.adapter.AdapterFactory;
import cn.rpc.adapter.CallAdapter;
import f.c_2;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserApiImpl implements UserApi {

    /**
     * Taken from ApiServiceBuilder.client; while it is null, every call below returns null instead
     * of throwing.
     */
    private AdapterFactory retrofit;

    UserApiImpl(ApiServiceBuilder builder) {
        // The assert runs only with assertions enabled; otherwise a null builder fails in
        // initRetrofit with a NullPointerException on builder.client.
        assert builder != null;
        initRetrofit(builder);
    }

    /**
     * The public way in, since the constructor is package-private; the builder's client field is
     * what becomes retrofit.
     */
    public static ApiServiceBuilder builder() {
        return new ApiServiceBuilder();
    }

    private void initRetrofit(ApiServiceBuilder builder) {
        retrofit = builder.client;
    }

    @Override
    public c_2<Response<UpdateUserInfoResult>> updateUserInfo(Map<String, ?> data) {
        // The Type is built before the retrofit check and used twice: to pick the caller and as
        // the target passed to call.
        Type returnType = new ContactListToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "userupd";
            // The whole map goes in as one data value; a null data is dropped by params, so an
            // empty map is sent.
            return (c_2) caller.call(methodAction, params("data", data), returnType);
        }
        return null;
    }

    @Override
    public c_2<Response<UserInfo>> getUserInfo(int queryId, int queryToken) {
        Type returnType = new ContactInfoToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "userinfo";
            // int arguments are boxed and never null, so both keys are always sent, e.g.
            // {query_id=5, query_token=7}.
            return (c_2) caller.call(methodAction, params("query_id", queryId, "query_token", queryToken), returnType);
        }
        return null;
    }


    @Override
    public c_2<Response<Map<String, Object>>> getUserInfoMap(int queryId, int queryToken) {
        // Same action and params as getUserInfo; only the Type passed to callerFor and call
        // differs, so the result is requested as Map<String, Object> instead of UserInfo.
        Type returnType = new MapResultToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "userinfo";
            return (c_2) caller.call(methodAction, params("query_id", queryId, "query_token", queryToken), returnType);
        }
        return null;
    }


    @Override
    public c_2<Response<Void>> updateAccount(String alias) {
        Type returnType = new PublishVoidToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "account.customise";
            // A null alias gives an empty map, so the action is still sent, just with no alias.
            return (c_2) caller.call(methodAction, params("alias", alias), returnType);
        }
        return null;
    }


    @Override
    public c_2<Response<Void>> sendBindCode(String account, AccountType accountType, String countryCode) {
        Type returnType = new ReplyVoidToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "account.bind.apply";
            // accountType goes into the map as the AccountType object itself; its wire form
            // depends on whatever serializes the map.
            return (c_2) caller.call(methodAction, params("account", account, "account_type", accountType, "country_code", countryCode), returnType);
        }
        return null;
    }

    @Override
    public c_2<Response<Void>> sendRebindCode(String account, AccountType accountType, String countryCode) {
        Type returnType = new ReadVoidToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "account.bind.upd";
            // Identical params to sendBindCode; only the action differs.
            return (c_2) caller.call(methodAction, params("account", account, "account_type", accountType, "country_code", countryCode), returnType);
        }
        return null;
    }

    @Override
    public c_2<Response<AccountInfo>> bindAccount(String account, String verifyCode, AccountType accountType) {
        Type returnType = new DetailToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "account.bind.verify";
            // A null account or verifyCode is left out of the map rather than sent as null.
            return (c_2) caller.call(methodAction, params("account", account, "verify_code", verifyCode, "account_type", accountType), returnType);
        }
        return null;
    }

    @Override
    public c_2<Response<Void>> modifyPassword(String oldPassword, String password) {
        Type returnType = new DeleteVoidToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "pwd.upd";
            // The old password is sent under password_old and the new one under password.
            return (c_2) caller.call(methodAction, params("password_old", oldPassword, "password", password), returnType);
        }
        return null;
    }

    @Override
    public c_2<Response<Void>> updateFlags(int relateId, int relateState) {
        Type returnType = new RelateSetTypeToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "relate.set";
            // Unlike setRelateList, this sends one relate_id and relate_state pair of ints, both
            // always present.
            return (c_2) caller.call(methodAction, params("relate_id", relateId, "relate_state", relateState), returnType);
        }
        return null;
    }

    @Override
    public c_2<Response<Void>> setRelateList(List<StateSettingInfo> data) {
        Type returnType = new RelateListTypeToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "relate.set.list";
            return (c_2) caller.call(methodAction, params("data", data), returnType);
        }
        return null;
    }


    @Override
    public c_2<Response<Void>> addReport(int reason, String reportId, int reportType) {
        Type returnType = new ReportTypeToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "report.add";
            // reportId is the only argument that can be null and so be omitted; reason and
            // reportType are always sent.
            return (c_2) caller.call(methodAction, params("reason", reason, "report_id", reportId, "report_type", reportType), returnType);
        }
        return null;
    }


    @Override
    public c_2<Response<List<BlackUserInfo>>> getBlackUsers() {
        Type returnType = new BlackListTypeToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "black.list";
            // With no arguments, params returns an empty HashMap because the loop body never runs.
            return (c_2) caller.call(methodAction, params(), returnType);
        }
        return null;
    }

    /**
     * addBlackUser and removeBlackUser differ only in the action, black.add versus black.del. Both send
     * black_id.
     */
    @Override
    public c_2<Response<Void>> addBlackUser(int userId) {
        Type returnType = new BlackAddTypeToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "black.add";
            return (c_2) caller.call(methodAction, params("black_id", userId), returnType);
        }
        return null;
    }

    @Override
    public c_2<Response<Void>> removeBlackUser(int userId) {
        Type returnType = new ServiceVoidToken(this).b();
        if (retrofit == null) {
            return null;
        }
        CallAdapter caller = retrofit.callerFor(returnType);
        if (caller != null) {
            String methodAction = "black.del";
            return (c_2) caller.call(methodAction, params("black_id", userId), returnType);
        }
        return null;
    }

    // Builds a map from alternating key/value arguments, skipping null values.
    private static Map<String, ? super Object> params(Object... args) {
        // Keys and values alternate, so args needs an even length; an odd count throws
        // ArrayIndexOutOfBoundsException when the last value is read. A repeated key keeps its
        // last non-null value, e.g. params("a", 1, "a", 2) gives {a=2}.
        final Map<String, Object> ret = new HashMap<>();
        for (int i = 0; i < args.length; i += 2) {
            // The assert is checked only with assertions enabled; otherwise a non-String key fails
            // at the cast with a ClassCastException.
            assert args[i] instanceof String;
            String key = (String) args[i];
            Object value = args[i + 1];
            // Skipping leaves the key absent rather than mapped to null, e.g. params("account",
            // "x", "country_code", null) gives {account=x}.
            if (value == null) {
                continue;
            }
            ret.put(key, value);
        }
        return ret;
    }
}
