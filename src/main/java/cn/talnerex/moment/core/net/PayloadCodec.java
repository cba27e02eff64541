package cn.talnerex.moment.core.net;

import cn.talnerex.moment.MomentApplication;

import com.tool.manger.DataCodec;

import e.ak;
import e.bc;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 负责处理 WebSocket 数据报 payload 的编解码。
 *
 * <p>当前协议约定：</p>
 * <ul>
 *     <li>上行：按 `json=<json>&sign=<sign>` 组装明文</li>
 *     <li>对明文编码后再交给 WebSocket 负载层传输</li>
 * </ul>
 */
public final class PayloadCodec {

    /**
     * 将请求 JSON 编码为 WebSocket 可直接发送的 byte[]。
     */
    public static byte[] encodeSignedJson(String json) {
        // The signature covers only the raw JSON text, not the assembled json=...&sign=... string
        // that is then encoded as a whole.
        String sign = DataCodec.sign(MomentApplication.getInstance(), json);
        StringBuilder sb = new StringBuilder();
        sb.append("json=").append(json);
        sb.append("&sign=").append(sign);
        return DataCodec.encode(sb.toString());
    }

    /**
     * 解码服务端返回的 frame 主体，并转成 JSON 文本。
     */
    public static String readBodyString(bc body) throws IOException {
        // The frame body is decoded first; the content type only picks the charset, falling back
        // to e.a.p.c when body.a() is null.
        byte[] bytes = DataCodec.decode(body.e());
        ak contentType = body.a();
        Charset charset = contentType != null ? contentType.a(e.a.p.c) : e.a.p.c;
        return new String(bytes, charset.name());
    }
}
