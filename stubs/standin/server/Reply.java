// Stand-in server (part of stubs/standin/server): the outcome of one command, a code (0 = success)
// with a short message and the data the app reads.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Reply {

    final int code;
    final String msg;
    final JsonElement data;

    private Reply(int code, String msg, JsonElement data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    static Reply ok(JsonElement data) {
        return new Reply(0, "", data);
    }

    static Reply ok() {
        return new Reply(0, "", null);
    }

    static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    /** The response envelope: pt 2, the request's id and cmd, code, msg, page fields, data. */
    JsonObject envelope(String id, String cmd) {
        JsonObject o = new JsonObject();
        o.addProperty("pt", 2);
        o.addProperty("id", id);
        o.addProperty("cmd", cmd);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("page", 0);
        o.addProperty("page_count", 0);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }
}
