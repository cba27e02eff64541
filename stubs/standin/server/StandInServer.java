// Stand-in server: the app's own back end can't be had, so this small in-memory one takes its
// place on a free localhost port (okhttp's mockwebserver 3.4.2, which also upgrades to the
// WebSocket; okhttp-ws 3.4.2; gson). It serves what the app calls, worked out on real state:
//   POST /pass                       registration and sign-in (codec-encoded, signed JSON)
//   POST /fs_client_pack.php?json=.. uploads (op 6004: one file; op 6007: a zip of a video set)
//   GET  /6005/<id>, /6008/<id>      file downloads; GET /6006/<userId> a user's avatar
//   GET  /1.0/websocket/?pass=1      the WebSocket RPC and its pushes
//   GET  /sns/...                    WeChat's sign-in server (the setting moment.wechat.url)
// start() points the app's settings (system properties, read by the app's URL constants when
// their classes load) at itself; stop() puts back what was there.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StandInServer {

    /** The settings the app reads its base URLs from. */
    public static final String API_URL = "moment.api.url";
    public static final String FILES_URL = "moment.files.url";
    public static final String FS_URL = "moment.fs.url";
    public static final String WEBSOCKET_URL = "moment.ws.url";
    public static final String WECHAT_URL = "moment.wechat.url";

    /** Held so the level set on it stays: mockwebserver logs every request at INFO. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    private final Store store = new Store();
    private final Map<String, String> saved = new LinkedHashMap<>();
    private MockWebServer http;

    /** Starts on a free localhost port and sets the five settings to this server. */
    public synchronized void start() throws IOException {
        if (http != null) {
            return;
        }
        LOG.setLevel(Level.WARNING);
        http = new MockWebServer();
        http.setDispatcher(new Router());
        http.start();
        set(API_URL, apiUrl());
        set(FILES_URL, filesUrl());
        set(FS_URL, fsUrl());
        set(WEBSOCKET_URL, webSocketUrl());
        set(WECHAT_URL, fsUrl());
    }

    /** Stops the server, closing its sockets, and puts the settings back as they were. */
    public synchronized void stop() throws IOException {
        if (http == null) {
            return;
        }
        try {
            http.shutdown();
        } finally {
            http = null;
            for (Map.Entry<String, String> e : saved.entrySet()) {
                if (e.getValue() == null) {
                    System.clearProperty(e.getKey());
                } else {
                    System.setProperty(e.getKey(), e.getValue());
                }
            }
            saved.clear();
        }
    }

    /** e.g. http://localhost:PORT/pass */
    public synchronized String apiUrl() {
        return running().url("/pass").toString();
    }

    /** e.g. http://localhost:PORT/ (uploads, avatars, images, previews) */
    public synchronized String filesUrl() {
        return running().url("/").toString();
    }

    /** e.g. http://localhost:PORT (the same file server, written without the slash) */
    public synchronized String fsUrl() {
        String url = filesUrl();
        return url.substring(0, url.length() - 1);
    }

    /** e.g. ws://localhost:PORT/1.0/websocket/?pass=1 */
    public synchronized String webSocketUrl() {
        MockWebServer s = running();
        return "ws://" + s.getHostName() + ":" + s.getPort() + "/1.0/websocket/?pass=1";
    }

    /** The latest verification code "sent" to a phone number or e-mail address, or null. */
    public String lastCode(String account) {
        return store.lastCode(account);
    }

    /**
     * Registers a user directly, as a finished registration would: phone account, password as
     * the app sends it (MD5 hex), and a name (null leaves the profile unfinished). Returns the
     * user id.
     */
    public int addUser(String phone, String password, String name) {
        return store.addUser(phone, password, name);
    }

    /** The login_token_id of a user, as reg.verify and active give it. */
    public String loginToken(int userId) {
        return store.loginToken(userId);
    }

    /** While true, the WebSocket end is down: upgrades are refused (503) and counted. */
    public volatile boolean socketsDown;
    public final java.util.concurrent.atomic.AtomicInteger refusedSockets = new java.util.concurrent.atomic.AtomicInteger();

    /** When the user's last heartbeat (alive) reached the server, in ms; 0 for none. */
    public long lastAlive(int userId) {
        return store.lastAlive(userId);
    }

    /** The chat flags (relate_state) the user has set for another: 1 pinned, 2 muted; 0 for none. */
    public int relate(int userId, int relateId) {
        return store.relate(userId, relateId);
    }

    /** Drops the user's socket from the server's side; false if the user has none. */
    public boolean drop(int userId) {
        return store.drop(userId);
    }

    private MockWebServer running() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        return http;
    }

    private void set(String key, String value) {
        if (!saved.containsKey(key)) {
            saved.put(key, System.getProperty(key));
        }
        System.setProperty(key, value);
    }

    private final class Router extends Dispatcher {

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            HttpUrl url = HttpUrl.parse("http://localhost" + request.getPath());
            if (url == null) {
                return status(400);
            }
            String path = url.encodedPath();
            String method = request.getMethod();
            if (path.startsWith("/1.0/websocket") && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                if (socketsDown) {
                    refusedSockets.incrementAndGet();
                    return status(503);
                }
                return new MockResponse().withWebSocketUpgrade(new SocketSession(store));
            }
            if ("POST".equals(method) && path.equals("/pass")) {
                return pass(request.getBody().readByteArray());
            }
            if ("POST".equals(method) && path.equals("/fs_client_pack.php")) {
                return upload(url.queryParameter("json"), request.getBody().readByteArray());
            }
            if ("GET".equals(method) && path.startsWith("/sns/")) {
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(store.weChat(path, url::queryParameter).toString());
            }
            if ("GET".equals(method)) {
                String[] parts = path.split("/");
                if (parts.length == 3) {
                    byte[] bytes = null;
                    if (parts[1].equals("6005") || parts[1].equals("6008")) {
                        bytes = store.file(parts[2]);
                    } else if (parts[1].equals("6006")) {
                        try {
                            bytes = store.avatar(Integer.parseInt(parts[2]));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    if (bytes != null) {
                        return new MockResponse()
                                .setHeader("Content-Type", "application/octet-stream")
                                .setBody(new Buffer().write(bytes));
                    }
                }
            }
            return status(404);
        }

        private MockResponse pass(byte[] body) {
            JsonObject req;
            Reply reply;
            try {
                req = Payload.unpack(body);
                String cmd = Store.str(req, "cmd");
                reply = cmd == null ? Reply.fail(Store.BAD_REQUEST, "cmd is needed") : store.pass(cmd, req);
            } catch (Payload.BadSign e) {
                req = e.request;
                reply = Reply.fail(Store.BAD_SIGN, "bad sign");
            } catch (RuntimeException malformed) {
                return status(400);
            }
            return new MockResponse()
                    .setHeader("Content-Type", "binary/encoding")
                    .setBody(new Buffer().write(Payload.pack(reply.envelope(Store.str(req, "id"), Store.str(req, "cmd")))));
        }

        private MockResponse upload(String json, byte[] body) {
            JsonObject meta;
            try {
                meta = JsonParser.parseString(json).getAsJsonObject();
            } catch (RuntimeException malformed) {
                return status(400);
            }
            return new MockResponse()
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(store.upload(meta, body).toString());
        }

        private MockResponse status(int code) {
            return new MockResponse().setResponseCode(code);
        }
    }
}
