/*
 * Implements MomentApi by turning each method into a named command with a parameter map, sent
 * through the AdapterFactory taken from a ContentApiBuilder. Each method creates a token subclass
 * and takes its b() type. It asks client.get for a CallAdapter with that type, then passes the
 * command name, the parameters and the same type to call, casting the result to f.c_2. If the
 * client is null or yields no adapter, the method returns null instead of a call.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.DynamicInfo;
import cn.talnerex.moment.model.DynamicList;
import cn.talnerex.moment.model.PersonalDynamicList;
import cn.rpc.adapter.AdapterFactory;
import cn.rpc.adapter.CallAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class ContentApiImpl implements MomentApi {

    /**
     * Copied once from the builder. It stays null if setClient was never called, and then every
     * method here returns null.
     */
    private AdapterFactory client;

    private void bindClient(ContentApiBuilder builder) {
        this.client = builder.client;
    }

    ContentApiImpl(ContentApiBuilder builder) {
        assert builder != null;
        bindClient(builder);
    }

    public static ContentApiBuilder newBuilder() {
        return new ContentApiBuilder();
    }

    @Override
    public f.c_2<Response<DynamicList>> loadDynamics(String flag, String geo) {
        // One Type serves twice: it selects the adapter, and it is passed to call as the declared
        // result type.
        Type typeInfo = new ContentInfoToken(this).b();
        CallAdapter loginAdapter = client == null ? null : client.get(typeInfo);
        return loginAdapter == null ?
                null : (f.c_2) loginAdapter.call("content.list",
                buildParams("flag", flag,
                        "geo", geo),
                typeInfo);
    }

    @Override
    public f.c_2<Response<Void>> publishMoment(String content,
                                                int dir,
                                                String... fileIds) {
        Type typeInfo = new ContentVoidToken(this).b();
        CallAdapter loginAdapter = client == null ? null : client.get(typeInfo);
        // fileIds goes in as the array itself under file_ids. An empty varargs call still sends an
        // empty array, since only null values are dropped.
        return loginAdapter == null ?
                null : (f.c_2) loginAdapter.call("content.publish",
                buildParams("content", content,
                        "dir", dir,
                        "file_ids", fileIds),
                typeInfo);
    }

    @Override
    public f.c_2<Response<DynamicInfo>> loadDynamic(String content_id) {
        Type typeInfo = new ContentDetailToken(this).b();
        CallAdapter loginAdapter = client == null ? null : client.get(typeInfo);
        return loginAdapter == null ?
                null : (f.c_2) loginAdapter.call("content.detail",
                buildParams("aid", content_id
                ),
                typeInfo);
    }

    @Override
    public f.c_2<Response<Void>> reply(String content_id) {
        Type typeInfo = new ContentReplyToken(this).b();
        CallAdapter loginAdapter = client == null ? null : client.get(typeInfo);
        return loginAdapter == null ?
                null : (f.c_2) loginAdapter.call("content.reply",
                buildParams("aid", content_id),
                typeInfo);
    }

    @Override
    public f.c_2<Response<Void>> markRead(String content_id) {
        Type typeInfo = new ContentReadToken(this).b();
        CallAdapter loginAdapter = client == null ? null : client.get(typeInfo);
        return loginAdapter == null ?
                null : (f.c_2) loginAdapter.call("content.read",
                buildParams("aid", content_id),
                typeInfo);
    }

    @Override
    public f.c_2<Response<Void>> deleteBlog(String content_id) {
        Type typeInfo = new ContentDeleteToken(this).b();
        CallAdapter loginAdapter = client == null ? null : client.get(typeInfo);
        return loginAdapter == null ?
                null : (f.c_2) loginAdapter.call("content.mine.del",
                buildParams("aid", content_id),
                typeInfo);
    }

    @Override
    public f.c_2<Response<PersonalDynamicList>> getAccountInfo(int author_id, String flag) {
        Type typeInfo = new ContentMineToken(this).b();
        CallAdapter loginAdapter = client == null ? null : client.get(typeInfo);
        // author_id is a primitive int, so after boxing it is never null and is always sent; flag
        // is left out when null.
        return loginAdapter == null ?
                null : (f.c_2) loginAdapter.call("content.mine",
                buildParams("author_id", author_id,
                        "flag", flag),
                typeInfo);
    }

    /**
     * Reads params as alternating key and value pairs. Keys must be Strings, which is checked only
     * when assertions are enabled, and any pair with a null value is skipped. For example,
     * ("flag", null, "geo", "x") gives {geo=x}. An odd-length array throws
     * ArrayIndexOutOfBoundsException at params[i + 1]. A new mutable HashMap is returned, which
     * the request path later adds fields to.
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
