/*
 * Helpers that fill a request map in place, plus a type check used by SessionAwareAdapterFactory.
 * addCmdParams chains into addIdParams and then addCommonParams. One call therefore sets cmd, id,
 * os, ver_code, pt and an empty session, and returns the same map it was given.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.PacketType;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

final class RequestParams {

    /**
     * Overwrites any existing session value with an empty string, so a real session must be put
     * after this call, as RequestExecutor does.
     */
    static Map<String, ? super Object> addCommonParams(Map<String, ? super Object> params) {
        //默认的公共参数
        params.put("os", 0);
        params.put("ver_code", 1);
        params.put("pt", PacketType.REQUEST);

        //默认session 为空
        //对于需要登陆才能访问的接口，RequestExecutor 发送请求时会自动添加
        params.put("session", "");
        return params;
    }

    static Map<String, ? super Object> addIdParams(Map<String, ? super Object> params, String id) {
        params.put("id", id);
        return addCommonParams(params);
    }


    static Map<String, ? super Object> addCmdParams(Map<String, ? super Object> params, String id, String cmd) {
        params.put("cmd", cmd);
        return addIdParams(params, id);
    }

    /**
     * True only for f.c_2<X> where X is dataClass itself or a parameterized dataClass. For
     * example, f.c_2<Response<Void>> with Response.class gives true. A raw f.c_2, a non-f.c_2
     * type, or f.c_2<List<Response>> gives false.
     */
    static boolean isResponseOf(Type returnType, Class<?> dataClass) {
        if (returnType instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) returnType;
            Type rawType = pt.getRawType();
            if (rawType instanceof Class<?> && rawType == f.c_2.class) {
                Type[] types = pt.getActualTypeArguments();
                if (types != null && types.length == 1) {
                    if ((types[0] instanceof Class<?>) && types[0] == dataClass) {
                        return true;
                    }

                    if (types[0] instanceof ParameterizedType) {
                        ParameterizedType genericType = (ParameterizedType) types[0];
                        if (genericType.getRawType() == dataClass)
                            return true;
                    }
                }
            }
        }

        return false;
    }

}
