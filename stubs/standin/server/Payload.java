// Stand-in server (part of stubs/standin/server): the app's payload format, through the same
// com.tool.manger.DataCodec stand-in the app uses. Upstream: encode("json=" + json + "&sign=" +
// sign(json)), checked here; downstream: encode(json).
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tool.manger.DataCodec;

import java.nio.charset.StandardCharsets;

final class Payload {

    static final class BadSign extends RuntimeException {
        final JsonObject request;

        BadSign(JsonObject request) {
            super("bad sign");
            this.request = request;
        }
    }

    private Payload() {
    }

    /** The request JSON of an encoded, signed payload; BadSign when the sign does not match. */
    static JsonObject unpack(byte[] encoded) {
        String text = new String(DataCodec.decode(encoded), StandardCharsets.UTF_8);
        int at = text.lastIndexOf("&sign=");
        if (!text.startsWith("json=") || at < 5) {
            throw new IllegalArgumentException("not a signed payload");
        }
        String json = text.substring(5, at);
        String sign = text.substring(at + 6);
        JsonObject request = JsonParser.parseString(json).getAsJsonObject();
        if (!DataCodec.sign(json).equals(sign)) {
            throw new BadSign(request);
        }
        return request;
    }

    static byte[] pack(JsonObject reply) {
        return DataCodec.encode(reply.toString());
    }
}
