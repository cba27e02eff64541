/*
 * Issues friend RPC calls through a CallAdapter from the AdapterFactory set on FriendApiBuilder.
 * Every method takes the same path: a type token's b() selects the adapter via rpcAdapter,
 * buildParams packs the arguments, and call sends them under a method name such as friend.add or
 * friend.list, with the same type. With no factory, or no adapter, the method returns null and
 * sends nothing. Unlike FileUploader, no URL or call factory is involved; the method name alone
 * picks the operation.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.model.SearchFriendInfo;
import cn.rpc.adapter.AdapterFactory;
import cn.rpc.adapter.CallAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FriendApiImpl implements FriendApi {
    /**
     * Set only in configure from the builder; it may be null, which turns every call into a null
     * result.
     */
    private AdapterFactory client;

    FriendApiImpl(FriendApiBuilder builder) {
        assert builder != null;
        configure(builder);
    }

    public static FriendApiBuilder newBuilder() {
        return new FriendApiBuilder();
    }

    private void configure(FriendApiBuilder builder) {
        this.client = builder.client;
    }

    @Override
    public f.c_2<Response<Void>> updateFriendRelation(int paramInt, String paramString1, String paramString2) {
        f.c_2<Response<Void>> result = null;
        Type type = (new AddFriendType(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.rpcAdapter(type);
        if (adapter != null) {
            // A null remark or add_reason is left out of the map, so the request may carry only
            // friend_id.
            Map params = buildParams(new Object[]{"friend_id", Integer.valueOf(paramInt), "remark", paramString1, "add_reason", paramString2});
            result = (f.c_2<Response<Void>>)adapter.call("friend.add", params, type);
        }
        return result;
    }

    @Override
    public f.c_2<Response<List<SearchFriendInfo>>> searchFriends(String paramString, int paramInt) {
        f.c_2<Response<List<SearchFriendInfo>>> result = null;
        Type type = (new SearchFriendsType(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.rpcAdapter(type);
        if (adapter != null) {
            // account_type is sent as the int passed in; a null account is dropped, leaving only
            // account_type.
            Map params = buildParams(new Object[]{"account", paramString, "account_type", Integer.valueOf(paramInt)});
            result = (f.c_2<Response<List<SearchFriendInfo>>>)adapter.call("friend.search", params, type);
        }
        return result;
    }

    @Override
    public f.c_2<Response<List<FriendInfo>>> getFriendList() {
        f.c_2<Response<List<FriendInfo>>> result = null;
        Type type = (new ListFriendsType(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.rpcAdapter(type);
        if (adapter != null) {
            // friend.list takes no arguments, so the map is empty.
            Map params = buildParams(new Object[0]);
            result = (f.c_2<Response<List<FriendInfo>>>)adapter.call("friend.list", params, type);
        }
        return result;
    }

    @Override
    public f.c_2<Response<Void>> deleteFriend(int paramInt) {
        f.c_2<Response<Void>> result = null;
        Type type = (new DeleteFriendType(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.rpcAdapter(type);
        if (adapter != null) {
            Map params = buildParams(new Object[]{"friend_id", Integer.valueOf(paramInt)});
            result = (f.c_2<Response<Void>>)adapter.call("friend.del", params, type);
        }
        return result;
    }

    @Override
    public f.c_2<Response<Void>> updateFriendInfo(int paramInt, Map<String, ?> paramMap) {
        f.c_2<Response<Void>> result = null;
        Type type = (new UpdateFriendType(this)).b();
        CallAdapter adapter = this.client == null ? null : this.client.rpcAdapter(type);
        if (adapter != null) {
            // The caller's map is stored as the single data value rather than merged into the top
            // level; a null map leaves only friend_id.
            Map params = buildParams(new Object[]{"friend_id", Integer.valueOf(paramInt), "data", paramMap});
            result = (f.c_2<Response<Void>>)adapter.call("friend.update", params, type);
        }
        return result;
    }

    // Builds a map from alternating key/value pairs, skipping null values.
    private static Map<String, ? super Object> buildParams(Object[] params) {
        Map result = new HashMap();
        // Same pair contract as in FileUploader: the array must have even length, the String check
        // is only an assertion, and a later duplicate key overwrites an earlier one.
        for (int i = 0; i < params.length; i += 2) {
            assert params[i] instanceof String;
            String key = (String)params[i];
            Object value = params[i + 1];
            if (value != null) {
                result.put(key, value);
            }
        }
        return result;
    }
}
