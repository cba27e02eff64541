package cn.talnerex.moment.core.net;

import com.a.a.y;

import java.io.IOException;

/**
 * 服务端响应回调。
 *
 */
public interface ResponseCallback {
    /**
     * 服务器返回成功
     *
     * @param call {@link Call}
     * @param element 服务器返回类的元素
     */
    void onResponse(Call call, y element) throws IOException;

    /**
     * 请求失败回调
     *
     * @param call {@link Call}
     */
    void onFailure(Call call, IOException e);
}
