package cn.talnerex.moment.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tool.manger.DataCodec;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;
import standin.server.StandInServer;

/**
 * Another user (of a chat, of the friend screens): a plain WebSocket client speaking the app's codec (signed
 * json=..&sign=.. frames up, encoded JSON down), logged in on the stand-in server.
 */
public final class ChatPeer implements WebSocketListener {

    public final int userId;
    private final String token;
    private String session;
    private WebSocket socket;
    private final BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
    private final BlockingQueue<Boolean> opened = new LinkedBlockingQueue<>();

    public ChatPeer(StandInServer server, String phone, String name) {
        userId = server.addUser(phone, "0", name);
        token = server.loginToken(userId);
        WebSocketCall.create(new OkHttpClient(), new Request.Builder().url(server.webSocketUrl()).build()).enqueue(this);
        try {
            if (opened.poll(10, TimeUnit.SECONDS) == null) {
                throw new IllegalStateException("no socket");
            }
            JsonObject login = new JsonObject();
            login.addProperty("user_id", userId);
            login.addProperty("login_token_id", token);
            login.addProperty("net_type", 1);
            session = call("login", login).getAsJsonObject("data").get("session").getAsString();
        } catch (InterruptedException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends one command with this user's session and returns its reply. */
    public JsonObject call(String cmd, JsonObject body) throws IOException, InterruptedException {
        String id = UUID.randomUUID().toString();
        body.addProperty("id", id);
        body.addProperty("cmd", cmd);
        body.addProperty("pt", 0);
        body.addProperty("user_id", userId);
        if (session != null) {
            body.addProperty("session", session);
        }
        String json = body.toString();
        byte[] bytes = DataCodec.encode("json=" + json + "&sign=" + DataCodec.sign(json));
        socket.sendMessage(RequestBody.create(WebSocket.BINARY, bytes));
        JsonObject frame = awaitFrame(f -> id.equals(str(f, "id")));
        if (frame == null) {
            throw new IOException("no reply to " + cmd);
        }
        return frame;
    }

    /** Asks a user to be friends (or accepts that user's request); the reply's code. */
    public int addFriend(int friendId, String reason) throws IOException, InterruptedException {
        JsonObject body = new JsonObject();
        body.addProperty("friend_id", friendId);
        body.addProperty("add_reason", reason);
        return call("friend.add", body).get("code").getAsInt();
    }

    /** Sends a text message to a user; the reply's code. */
    int sendText(int to, String text) throws IOException, InterruptedException {
        JsonObject data = new JsonObject();
        data.addProperty("recver_id", to);
        JsonObject sms = new JsonObject();
        sms.addProperty("mt", 1);
        sms.addProperty("c", text);
        data.add("sms", sms);
        data.addProperty("sms_type", 1);
        data.addProperty("seq_id", System.nanoTime());
        JsonObject body = new JsonObject();
        body.add("data", data);
        return call("sendsms", body).get("code").getAsInt();
    }

    /** The first push (or reply) the test wants, waiting up to 10 s; null if none came. */
    JsonObject awaitFrame(java.util.function.Predicate<JsonObject> wanted) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        java.util.List<JsonObject> other = new java.util.ArrayList<>();
        try {
            while (System.currentTimeMillis() < end) {
                JsonObject f = frames.poll(50, TimeUnit.MILLISECONDS);
                if (f != null && wanted.test(f)) {
                    return f;
                } else if (f != null) {
                    other.add(f);
                }
            }
            return null;
        } finally {
            frames.addAll(other);
        }
    }

    public JsonObject awaitPush(String cmd) throws InterruptedException {
        return awaitFrame(f -> cmd.equals(str(f, "cmd")) && f.has("pt") && f.get("pt").getAsInt() == 1);
    }

    /** A push of the command that already came, or null (no wait). */
    JsonObject awaitPushNow(String cmd) {
        for (JsonObject f : frames) {
            if (cmd.equals(str(f, "cmd")) && f.has("pt") && f.get("pt").getAsInt() == 1) {
                frames.remove(f);
                return f;
            }
        }
        return null;
    }

    public void close() {
        try {
            socket.close(1000, "bye");
        } catch (IOException | IllegalStateException ignored) {
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        opened.add(true);
    }

    @Override
    public void onMessage(ResponseBody message) throws IOException {
        try {
            String text = new String(DataCodec.decode(message.bytes()), StandardCharsets.UTF_8);
            frames.add(JsonParser.parseString(text).getAsJsonObject());
        } finally {
            message.close();
        }
    }

    @Override
    public void onPong(Buffer payload) {
    }

    @Override
    public void onFailure(IOException e, Response response) {
    }

    @Override
    public void onClose(int code, String reason) {
    }
}
