// Stand-in server (part of stubs/standin/server): all of its state, in memory, and every command
// the app sends, worked out on that state. One lock (this object) guards everything. Pushes go to
// the user's open, signed-in socket, or wait in the user's queue until that socket's next
// signed-in command.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class Store {

    // Codes the app's own code tells apart.
    static final int ACCOUNT_EXISTS = 1001001;
    static final int NO_ACCOUNT = 1001002;
    static final int BAD_CODE = 1001003;
    static final int BAD_LOGIN_TOKEN = 1020001;
    static final int BAD_SESSION = 1020002;
    static final int BAD_OLD_PASSWORD = 1020008;
    static final int REQUEST_PENDING = 1030003;
    static final int BLOCKED = 1030010;
    static final int NOT_FRIEND = 1030011;
    /** friend.add that accepts the other's request: the app writes the friend row on this code. */
    static final int NOW_FRIENDS = 1030011;
    static final int ALIAS_TAKEN = 1060006;
    static final int POST_REPORTED = 1100001;
    static final int USER_REPORTED = 1100003;
    // This server's own codes, for failures the app does not tell apart.
    static final int BAD_REQUEST = 1000001;
    static final int BAD_SIGN = 1000002;
    static final int UNKNOWN_COMMAND = 1000003;
    static final int BAD_BIND_CODE = 1001004;
    static final int NO_USER = 1030001;
    static final int MESSAGE_REFUSED = 1040001;
    static final int NO_CONTENT = 1100002;

    // Account types (AccountType codes).
    static final int PHONE = 1;
    static final int EMAIL = 2;
    static final int QQ = 3;
    static final int WECHAT = 4;
    static final int ALIAS = 5;

    private static final int PAGE_SIZE = 20;

    /** Profile keys a user may set with userupd, and whether each is a number. */
    private static final Map<String, Boolean> PROFILE_KEYS = new LinkedHashMap<>();

    static {
        for (String k : new String[]{"name", "birth", "city", "company", "duty", "geo", "signature", "qq", "weixin"}) {
            PROFILE_KEYS.put(k, false);
        }
        for (String k : new String[]{"avatar", "sex", "opsex", "msg_privacy", "topic_privacy", "searchFlag"}) {
            PROFILE_KEYS.put(k, true);
        }
    }

    static final class User {
        final int id;
        String password;
        String countryCode = "";
        final Map<Integer, String> accounts = new HashMap<>();
        final JsonObject fields = new JsonObject();
        int token = 1;
        int points;
        long lastLoginDt;
        /** When the user's last heartbeat (alive) came, 0 for none. */
        long lastAlive;
        final String loginToken = UUID.randomUUID().toString().replace("-", "");
        String session;
        int netType;
        int background = 1;
        int monitorState;
        long contactsToken;
        /** Phone book: digits-only number to the number as the app sent it. */
        final Map<String, String> contacts = new LinkedHashMap<>();
        final Map<Integer, Friend> friends = new LinkedHashMap<>();
        /** Friend requests to this user, by applicant. */
        final Map<Integer, FriendRequest> requests = new LinkedHashMap<>();
        /** Remarks this user gave with its own pending requests, by target. */
        final Map<Integer, String> pendingRemarks = new HashMap<>();
        final Map<Integer, Long> black = new LinkedHashMap<>();
        final Map<Integer, Integer> relate = new HashMap<>();
        final Set<String> reports = new HashSet<>();
        final List<JsonObject> queue = new ArrayList<>();
        SocketSession socket;
        boolean ready;

        User(int id) {
            this.id = id;
        }

        String name() {
            JsonElement n = fields.get("name");
            return n == null ? "" : n.getAsString();
        }

        int intField(String key) {
            JsonElement e = fields.get(key);
            return e == null ? 0 : e.getAsInt();
        }
    }

    static final class Friend {
        final int id;
        String remark;
        final long since;
        final int type;

        Friend(int id, String remark, long since, int type) {
            this.id = id;
            this.remark = remark;
            this.since = since;
            this.type = type;
        }
    }

    static final class FriendRequest {
        final int from;
        final String reason;

        FriendRequest(int from, String reason) {
            this.from = from;
            this.reason = reason;
        }
    }

    static final class Pending {
        final String password;
        final String countryCode;

        Pending(String password, String countryCode) {
            this.password = password;
            this.countryCode = countryCode;
        }
    }

    static final class Article {
        final int seq;
        final int author;
        final String content;
        final int dir;
        final List<String> fileIds;
        final long pubDt;
        final Set<Integer> readers = new HashSet<>();
        int readNum;
        int replyNum;
        boolean deleted;

        Article(int seq, int author, String content, int dir, List<String> fileIds, long pubDt) {
            this.seq = seq;
            this.author = author;
            this.content = content;
            this.dir = dir;
            this.fileIds = fileIds;
            this.pubDt = pubDt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    /** Verification codes by account (phone number or e-mail), the latest one each. */
    private final Map<String, String> codes = new HashMap<>();
    /** Registrations waiting for reg.verify, by "type:account". */
    private final Map<String, Pending> pendingRegistrations = new HashMap<>();
    /** Phone numbers whose reset code was verified, waiting for pwd.forget_set. */
    private final Set<String> resetVerified = new HashSet<>();
    /** Account bindings waiting for account.bind.verify, by user: "type:account". */
    private final Map<Integer, String> pendingBinds = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, Integer> intimacy = new HashMap<>();
    private final List<Article> articles = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** Part of a packaged upload each file was: "bv", "sv", "t" or "a". */
    private final Map<String, String> fileKinds = new HashMap<>();
    private final Map<Integer, String> avatars = new HashMap<>();
    private int nextUserId = 10001;
    private long nextSmsId = 1;
    private int nextArticle = 1;
    private int nextFile = 1;

    // ------------------------------------------------------------------ public side (for tests)

    synchronized String lastCode(String account) {
        return codes.get(account);
    }

    synchronized int addUser(String phone, String password, String name) {
        User u = createUser(PHONE, phone, password, "86");
        if (name != null) {
            u.fields.addProperty("name", name);
        }
        return u.id;
    }

    synchronized String loginToken(int userId) {
        User u = users.get(userId);
        return u == null ? null : u.loginToken;
    }

    synchronized long lastAlive(int userId) {
        User u = users.get(userId);
        return u == null ? 0 : u.lastAlive;
    }

    synchronized int relate(int userId, int relateId) {
        User u = users.get(userId);
        return u == null ? 0 : u.relate.getOrDefault(relateId, 0);
    }

    /** Closes the user's signed-in socket from the server's side, as a dropped connection. */
    synchronized boolean drop(int userId) {
        User u = users.get(userId);
        return u != null && u.socket != null && u.socket.close();
    }

    // ------------------------------------------------------------------ WeChat's server: /sns

    /** WeChat accounts by open id: the profile userinfo gives (openid, nickname, sex, headimgurl). */
    private final Map<String, JsonObject> weChatAccounts = new HashMap<>();
    /** Codes issued to the WeChat app, and the tokens traded for them, each to its open id. */
    private final Map<String, String> weChatCodes = new HashMap<>();
    private final Map<String, String> weChatTokens = new HashMap<>();

    /**
     * WeChat's sign-in: authorize (the WeChat app signs its account in, which is made on first
     * sight, and gets a code), oauth2/access_token (a code, once, for a token) and userinfo (the
     * token's account). Failures answer with errcode, as WeChat does.
     */
    synchronized JsonObject weChat(String path, java.util.function.UnaryOperator<String> query) {
        JsonObject answer = new JsonObject();
        if (path.equals("/sns/standin/authorize") && !isEmpty(query.apply("account"))) {
            String account = query.apply("account");
            String openId = "o" + UUID.nameUUIDFromBytes(account.getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString().replace("-", "");
            weChatAccounts.computeIfAbsent(openId, id -> {
                JsonObject profile = new JsonObject();
                profile.addProperty("openid", id);
                profile.addProperty("nickname", account);
                profile.addProperty("sex", 1);
                profile.addProperty("headimgurl", "");
                return profile;
            });
            String code = UUID.randomUUID().toString().replace("-", "");
            weChatCodes.put(code, openId);
            answer.addProperty("code", code);
        } else if (path.equals("/sns/oauth2/access_token") && weChatCodes.containsKey(query.apply("code"))) {
            String openId = weChatCodes.remove(query.apply("code"));
            String token = UUID.randomUUID().toString().replace("-", "");
            weChatTokens.put(token, openId);
            answer.addProperty("access_token", token);
            answer.addProperty("expires_in", 7200);
            answer.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            answer.addProperty("openid", openId);
            answer.addProperty("scope", "snsapi_userinfo");
        } else if (path.equals("/sns/userinfo") && weChatTokens.containsKey(query.apply("access_token"))
                && weChatTokens.get(query.apply("access_token")).equals(query.apply("openid"))) {
            return weChatAccounts.get(query.apply("openid")).deepCopy();
        } else {
            answer.addProperty("errcode", 40029);
            answer.addProperty("errmsg", "invalid code, token or account");
        }
        return answer;
    }

    // ------------------------------------------------------------------ REST: /pass

    synchronized Reply pass(String cmd, JsonObject req) {
        switch (cmd) {
            case "reg.apply":
                return regApply(req);
            case "reg.open":
                return regOpen(req);
            case "reg.verify":
                return regVerify(req);
            case "active":
                return active(req);
            case "pwd.forget_req":
                return forgetRequest(req);
            case "pwd.forget_verify":
                return forgetVerify(req);
            case "pwd.forget_set":
                return forgetSet(req);
            case "account.check":
                return findAccount(integer(req, "account_type"), str(req, "account")) != null
                        ? Reply.fail(ACCOUNT_EXISTS, "account exists") : Reply.ok();
            default:
                return Reply.fail(UNKNOWN_COMMAND, "unknown command " + cmd);
        }
    }

    private Reply regApply(JsonObject req) {
        String account = str(req, "account");
        int type = integer(req, "account_type");
        String password = str(req, "password");
        if (isEmpty(account) || (type != PHONE && type != EMAIL) || isEmpty(password)) {
            return Reply.fail(BAD_REQUEST, "account, account_type and password are needed");
        }
        if (findAccount(type, account) != null) {
            return Reply.fail(ACCOUNT_EXISTS, "account exists");
        }
        pendingRegistrations.put(type + ":" + account, new Pending(password, orEmpty(str(req, "country_code"))));
        issueCode(account);
        return Reply.ok();
    }

    private Reply regVerify(JsonObject req) {
        String account = str(req, "account");
        int type = integer(req, "account_type");
        if (findAccount(type, account) != null) {
            return Reply.fail(ACCOUNT_EXISTS, "account exists");
        }
        Pending pending = pendingRegistrations.get(type + ":" + account);
        if (pending == null || !checkCode(account, str(req, "verify_code"))) {
            return Reply.fail(BAD_CODE, "wrong verification code");
        }
        pendingRegistrations.remove(type + ":" + account);
        User u = createUser(type, account, pending.password, pending.countryCode);
        return Reply.ok(accountInfo(u));
    }

    private Reply regOpen(JsonObject req) {
        String account = str(req, "account");
        int type = integer(req, "account_type");
        if (isEmpty(account) || (type != QQ && type != WECHAT)) {
            return Reply.fail(BAD_REQUEST, "an open id of a QQ or WeChat account is needed");
        }
        if (findAccount(type, account) != null) {
            return Reply.fail(ACCOUNT_EXISTS, "account exists");
        }
        createUser(type, account, "", "");
        return Reply.ok();
    }

    private Reply active(JsonObject req) {
        int type = integer(req, "account_type");
        User u = findAccount(type, str(req, "account"));
        if (u == null) {
            return Reply.fail(NO_ACCOUNT, "no such account");
        }
        // QQ and WeChat accounts sign in with the open id alone: their SDKs vouch for them.
        if (type != QQ && type != WECHAT && !u.password.equals(str(req, "password"))) {
            return Reply.fail(NO_ACCOUNT, "wrong password");
        }
        return Reply.ok(accountInfo(u));
    }

    private Reply forgetRequest(JsonObject req) {
        String phone = str(req, "phonenum");
        if (findAccount(PHONE, phone) == null) {
            return Reply.fail(NO_ACCOUNT, "no such account");
        }
        resetVerified.remove(phone);
        issueCode(phone);
        return Reply.ok();
    }

    private Reply forgetVerify(JsonObject req) {
        String phone = str(req, "phonenum");
        if (findAccount(PHONE, phone) == null) {
            return Reply.fail(NO_ACCOUNT, "no such account");
        }
        if (!checkCode(phone, str(req, "verify_code"))) {
            return Reply.fail(BAD_CODE, "wrong verification code");
        }
        resetVerified.add(phone);
        return Reply.ok();
    }

    private Reply forgetSet(JsonObject req) {
        String phone = str(req, "phonenum");
        String password = str(req, "password");
        User u = findAccount(PHONE, phone);
        if (u == null) {
            return Reply.fail(NO_ACCOUNT, "no such account");
        }
        if (isEmpty(password)) {
            return Reply.fail(BAD_REQUEST, "password is needed");
        }
        if (!resetVerified.remove(phone)) {
            return Reply.fail(BAD_CODE, "the code was not verified");
        }
        u.password = password;
        return Reply.ok();
    }

    // ------------------------------------------------------------------ WebSocket RPC

    /**
     * One request frame of a socket. login and gettime need no session; every other command needs
     * the user_id and session of a login, and binds the socket to that user for pushes.
     */
    synchronized Reply rpc(SocketSession socket, String cmd, JsonObject req) {
        if ("gettime".equals(cmd)) {
            JsonObject t = new JsonObject();
            t.addProperty("time", System.currentTimeMillis());
            return Reply.ok(t);
        }
        if ("login".equals(cmd)) {
            return login(socket, req);
        }
        User me = users.get(integer(req, "user_id"));
        String session = str(req, "session");
        if (me == null || session == null || !session.equals(me.session)) {
            return Reply.fail(BAD_SESSION, "not signed in");
        }
        if (me.socket != socket) {
            me.socket = socket;
            socket.userId = me.id;
        }
        me.ready = true;
        switch (cmd) {
            case "alive":
                me.lastAlive = System.currentTimeMillis();
                return Reply.ok(new JsonObject());
            case "contacts.syn":
                return syncContacts(me, req);
            case "background":
                me.background = integer(req, "back_state");
                return Reply.ok();
            case "setmonitor":
                me.monitorState = integer(req, "monitor_state");
                return Reply.ok();
            case "login.set":
                return setGeo(me, req);
            case "friend.add":
                return addFriend(me, req);
            case "friend.search":
                return searchUsers(req);
            case "friend.list":
                return listFriends(me);
            case "friend.del":
                return deleteFriend(me, req);
            case "friend.update":
                return updateFriend(me, req);
            case "userupd":
                return updateProfile(me, req);
            case "userinfo":
                return userInfo(me, req);
            case "account.customise":
                return setAlias(me, req);
            case "account.bind.apply":
            case "account.bind.upd":
                return bindApply(me, req);
            case "account.bind.verify":
                return bindVerify(me, req);
            case "pwd.upd":
                return updatePassword(me, req);
            case "relate.set":
                me.relate.put(integer(req, "relate_id"), integer(req, "relate_state"));
                return Reply.ok();
            case "relate.set.list":
                return setRelateList(me, req);
            case "report.add":
                return report(me, req);
            case "black.list":
                return blackList(me);
            case "black.add":
                return addBlack(me, req);
            case "black.del":
                me.black.remove(integer(req, "black_id"));
                return Reply.ok();
            case "content.list":
                if (!isEmpty(str(req, "geo"))) {
                    me.fields.addProperty("geo", str(req, "geo"));
                }
                return listContent(me, null, str(req, "flag"));
            case "content.mine":
                return listContent(me, integer(req, "author_id"), str(req, "flag"));
            case "content.publish":
                return publish(me, req);
            case "content.detail":
                return contentDetail(me, req);
            case "content.reply":
            case "content.read":
                return touchContent(me, req, "content.reply".equals(cmd));
            case "content.mine.del":
                return deleteContent(me, req);
            case "sendsms":
                return sendMessage(me, req);
            default:
                return Reply.fail(UNKNOWN_COMMAND, "unknown command " + cmd);
        }
    }

    /** Sends the pushes that waited for this socket's user, once the socket is signed in. */
    synchronized void drain(SocketSession socket) {
        User u = users.get(socket.userId);
        if (u == null || u.socket != socket || !u.ready) {
            return;
        }
        Iterator<JsonObject> it = u.queue.iterator();
        while (it.hasNext()) {
            if (!socket.send(it.next())) {
                return;
            }
            it.remove();
        }
    }

    synchronized void disconnected(SocketSession socket) {
        User u = users.get(socket.userId);
        if (u != null && u.socket == socket) {
            u.socket = null;
            u.ready = false;
        }
    }

    private Reply login(SocketSession socket, JsonObject req) {
        User u = users.get(integer(req, "user_id"));
        if (u == null || !u.loginToken.equals(str(req, "login_token_id"))) {
            return Reply.fail(BAD_LOGIN_TOKEN, "sign in again");
        }
        if (u.session != null) {
            sessions.remove(u.session);
        }
        u.session = UUID.randomUUID().toString();
        sessions.put(u.session, u.id);
        int net = integer(req, "net_type");
        u.netType = net >= 1 && net <= 4 ? net : 1;
        u.lastLoginDt = System.currentTimeMillis();
        if (u.socket != null && u.socket != socket) {
            u.ready = false;
        }
        u.socket = socket;
        socket.userId = u.id;
        JsonObject o = new JsonObject();
        o.addProperty("contacts_token_id", u.contactsToken);
        o.addProperty("session", u.session);
        o.addProperty("msg", "");
        o.add("user_info", profile(u));
        return Reply.ok(o);
    }

    private Reply syncContacts(User me, JsonObject req) {
        if ("1".equals(str(req, "syn_type"))) {
            me.contacts.clear();
        }
        JsonArray list = new JsonArray();
        JsonElement data = req.get("data");
        if (data != null && data.isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray()) {
                if (!e.isJsonObject()) {
                    continue;
                }
                String phone = str(e.getAsJsonObject(), "phonenum");
                if (isEmpty(phone) || digits(phone).isEmpty()) {
                    continue;
                }
                if (integer(e.getAsJsonObject(), "op_type") == 2) {
                    me.contacts.remove(digits(phone)); // a synced contact gone from the phone
                    continue;
                }
                me.contacts.put(digits(phone), phone);
                User owner = findPhone(phone);
                if (owner != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("phonenum", phone);
                    item.addProperty("user_id", owner.id);
                    list.add(item);
                }
            }
        }
        me.contactsToken = longValue(req, "contacts_token_id");
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    private Reply setGeo(User me, JsonObject req) {
        String geo = str(req, "geo");
        JsonObject o = new JsonObject();
        if (geo != null) {
            me.fields.addProperty("geo", geo);
            o.addProperty("geo", geo);
        }
        return Reply.ok(o);
    }

    private Reply addFriend(User me, JsonObject req) {
        User other = users.get(integer(req, "friend_id"));
        if (other == null || other == me) {
            return Reply.fail(NO_USER, "no such user");
        }
        if (other.black.containsKey(me.id)) {
            return Reply.fail(BLOCKED, "blocked by the user");
        }
        String remark = str(req, "remark");
        long now = System.currentTimeMillis();
        if (me.friends.containsKey(other.id)) {
            if (remark != null) {
                me.friends.get(other.id).remark = remark;
            }
            return Reply.ok();
        }
        if (me.requests.containsKey(other.id)) {
            // The other user asked first: this accepts.
            me.requests.remove(other.id);
            me.friends.put(other.id, new Friend(other.id, remark, now, 1));
            other.friends.put(me.id, new Friend(me.id, other.pendingRemarks.remove(me.id), now, 1));
            JsonObject n = new JsonObject();
            n.addProperty("add_type", 3);
            n.addProperty("apply_id", me.id);
            n.addProperty("apply_name", me.name());
            n.addProperty("content", "");
            push(other, "friend.sms.add", n);
            return Reply.fail(NOW_FRIENDS, "now friends");
        }
        if (other.requests.containsKey(me.id)) {
            return Reply.fail(REQUEST_PENDING, "request already sent");
        }
        String reason = orEmpty(str(req, "add_reason"));
        other.requests.put(me.id, new FriendRequest(me.id, reason));
        if (remark != null) {
            me.pendingRemarks.put(other.id, remark);
        }
        JsonObject n = new JsonObject();
        n.addProperty("add_type", 1);
        n.addProperty("apply_id", me.id);
        n.addProperty("apply_name", me.name());
        n.addProperty("add_reason", reason);
        n.addProperty("content", reason);
        push(other, "friend.sms.add", n);
        return Reply.ok();
    }

    private Reply searchUsers(JsonObject req) {
        String account = str(req, "account");
        int type = integer(req, "account_type");
        JsonArray list = new JsonArray();
        if (!isEmpty(account)) {
            User found = null;
            if (type == 0) {
                found = users.get(parseInt(account));
            } else if (type == ALIAS) {
                found = findAccount(ALIAS, account);
                if (found == null) {
                    found = users.get(parseInt(account));
                }
            } else {
                found = findAccount(type, account);
            }
            if (found != null) {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", found.id);
                o.addProperty("name", found.name());
                if (found.fields.has("sex")) {
                    o.addProperty("sex", String.valueOf(found.intField("sex")));
                }
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    private Reply listFriends(User me) {
        JsonArray list = new JsonArray();
        for (Friend f : me.friends.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("friend_id", f.id);
            if (f.remark != null) {
                o.addProperty("remark_name", f.remark);
            }
            o.addProperty("dt", f.since);
            o.addProperty("type", f.type);
            list.add(o);
        }
        return Reply.ok(list);
    }

    private Reply deleteFriend(User me, JsonObject req) {
        int id = integer(req, "friend_id");
        if (me.friends.remove(id) == null) {
            return Reply.fail(NOT_FRIEND, "not a friend");
        }
        User other = users.get(id);
        if (other != null) {
            other.friends.remove(me.id);
        }
        return Reply.ok();
    }

    private Reply updateFriend(User me, JsonObject req) {
        Friend f = me.friends.get(integer(req, "friend_id"));
        if (f == null) {
            return Reply.fail(NOT_FRIEND, "not a friend");
        }
        JsonElement data = req.get("data");
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("remark_name")) {
            f.remark = str(data.getAsJsonObject(), "remark_name");
        }
        return Reply.ok();
    }

    private Reply updateProfile(User me, JsonObject req) {
        JsonElement data = req.get("data");
        if (data == null || !data.isJsonObject()) {
            return Reply.fail(BAD_REQUEST, "data is needed");
        }
        JsonObject changed = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
            Boolean number = PROFILE_KEYS.get(e.getKey());
            if (number == null || e.getValue().isJsonNull()) {
                continue;
            }
            JsonPrimitive v;
            try {
                v = number ? new JsonPrimitive(e.getValue().getAsInt()) : new JsonPrimitive(e.getValue().getAsString());
            } catch (RuntimeException bad) {
                return Reply.fail(BAD_REQUEST, "bad value of " + e.getKey());
            }
            me.fields.add(e.getKey(), v);
            changed.add(e.getKey(), v);
        }
        me.token++;
        changed.addProperty("token", me.token);
        notifyFriends(me, changed);
        JsonObject o = new JsonObject();
        o.addProperty("token", me.token);
        return Reply.ok(o);
    }

    private Reply userInfo(User me, JsonObject req) {
        User u = users.get(integer(req, "query_id"));
        if (u == null) {
            return Reply.fail(NO_USER, "no such user");
        }
        JsonObject o;
        if (integer(req, "query_token") == u.token) {
            // The asker's copy is current: only what is not part of the profile version.
            o = new JsonObject();
            o.addProperty("user_id", u.id);
            o.addProperty("token", u.token);
        } else {
            o = profile(u);
        }
        o.addProperty("net_type", u.socket != null ? u.netType : 0);
        o.addProperty("background", u.background);
        Integer relate = me.relate.get(u.id);
        o.addProperty("relate_state", relate == null ? 0 : relate);
        JsonObject intimate = new JsonObject();
        int value = intimacyValue(me.id, u.id);
        intimate.addProperty("grade", grade(value));
        intimate.addProperty("relation", relation(me, u));
        intimate.addProperty("value", value);
        o.add("intimate", intimate);
        return Reply.ok(o);
    }

    private Reply setAlias(User me, JsonObject req) {
        String alias = str(req, "alias");
        if (isEmpty(alias)) {
            return Reply.fail(BAD_REQUEST, "alias is needed");
        }
        User owner = findAccount(ALIAS, alias);
        if (owner != null && owner != me) {
            return Reply.fail(ALIAS_TAKEN, "account exists");
        }
        me.accounts.put(ALIAS, alias);
        me.token++;
        JsonObject changed = new JsonObject();
        changed.addProperty("custom_account", alias);
        changed.addProperty("token", me.token);
        notifyFriends(me, changed);
        return Reply.ok();
    }

    private Reply bindApply(User me, JsonObject req) {
        String account = str(req, "account");
        int type = integer(req, "account_type");
        if (isEmpty(account) || (type != PHONE && type != EMAIL)) {
            return Reply.fail(BAD_REQUEST, "a phone number or e-mail is needed");
        }
        User owner = findAccount(type, account);
        if (owner != null && owner != me) {
            return Reply.fail(ACCOUNT_EXISTS, "account exists");
        }
        pendingBinds.put(me.id, type + ":" + account);
        issueCode(account);
        return Reply.ok();
    }

    private Reply bindVerify(User me, JsonObject req) {
        String account = str(req, "account");
        int type = integer(req, "account_type");
        User owner = findAccount(type, account);
        if (owner != null && owner != me) {
            return Reply.fail(BAD_CODE, "account taken");
        }
        if (!(type + ":" + account).equals(pendingBinds.get(me.id)) || !checkCode(account, str(req, "verify_code"))) {
            return Reply.fail(BAD_BIND_CODE, "wrong verification code");
        }
        pendingBinds.remove(me.id);
        String old = me.accounts.put(type, account);
        me.token++;
        JsonObject changed = new JsonObject();
        changed.addProperty(type == PHONE ? "phonenum" : "email", account);
        changed.addProperty("token", me.token);
        notifyFriends(me, changed);
        if (type == PHONE) {
            if (old != null && !old.equals(account)) {
                contactChanged(me, old, 3);
            }
            contactChanged(me, account, 2);
        }
        return Reply.ok(accountInfo(me));
    }

    private Reply updatePassword(User me, JsonObject req) {
        String password = str(req, "password");
        if (!me.password.equals(orEmpty(str(req, "password_old")))) {
            return Reply.fail(BAD_OLD_PASSWORD, "the old password is wrong");
        }
        if (isEmpty(password)) {
            return Reply.fail(BAD_REQUEST, "password is needed");
        }
        me.password = password;
        return Reply.ok();
    }

    private Reply setRelateList(User me, JsonObject req) {
        JsonElement data = req.get("data");
        if (data == null || !data.isJsonArray()) {
            return Reply.fail(BAD_REQUEST, "data is needed");
        }
        for (JsonElement e : data.getAsJsonArray()) {
            if (e.isJsonObject()) {
                me.relate.put(integer(e.getAsJsonObject(), "relate_id"), integer(e.getAsJsonObject(), "relate_state"));
            }
        }
        return Reply.ok();
    }

    private Reply report(User me, JsonObject req) {
        int type = integer(req, "report_type");
        String key = type + ":" + str(req, "report_id");
        if (!me.reports.add(key)) {
            return type == 3 ? Reply.fail(POST_REPORTED, "already reported")
                    : Reply.fail(USER_REPORTED, "already reported");
        }
        return Reply.ok();
    }

    private Reply blackList(User me) {
        JsonArray list = new JsonArray();
        for (Integer id : me.black.keySet()) {
            User u = users.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("user_id", id);
            o.addProperty("name", u == null ? "" : u.name());
            o.addProperty("avatar", u == null ? 0 : u.intField("avatar"));
            list.add(o);
        }
        return Reply.ok(list);
    }

    private Reply addBlack(User me, JsonObject req) {
        User u = users.get(integer(req, "black_id"));
        if (u == null || u == me) {
            return Reply.fail(NO_USER, "no such user");
        }
        me.black.put(u.id, System.currentTimeMillis());
        return Reply.ok();
    }

    private Reply publish(User me, JsonObject req) {
        List<String> ids = new ArrayList<>();
        JsonElement fileIds = req.get("file_ids");
        if (fileIds != null && fileIds.isJsonArray()) {
            for (JsonElement e : fileIds.getAsJsonArray()) {
                String id = e.isJsonNull() ? "" : e.getAsString();
                if (!id.isEmpty() && !files.containsKey(id)) {
                    return Reply.fail(BAD_REQUEST, "no such file " + id);
                }
                ids.add(id);
            }
        }
        articles.add(new Article(nextArticle++, me.id, orEmpty(str(req, "content")), integer(req, "dir"), ids,
                System.currentTimeMillis() / 1000));
        return Reply.ok();
    }

    /** content.list (author null: everything the user may see) and content.mine (one author). */
    private Reply listContent(User me, Integer author, String flag) {
        int before = isEmpty(flag) ? Integer.MAX_VALUE : parseInt(flag.split("_")[0]);
        if (before < 0) {
            before = 0;
        }
        JsonArray list = new JsonArray();
        int last = -1;
        boolean more = false;
        for (int i = articles.size() - 1; i >= 0; i--) {
            Article a = articles.get(i);
            if (a.seq >= before || (author != null && a.author != author) || !visible(me, a)) {
                continue;
            }
            if (list.size() == PAGE_SIZE) {
                more = true;
                break;
            }
            list.add(article(me, a));
            last = a.seq;
        }
        JsonObject o = new JsonObject();
        o.addProperty("flag", more ? String.valueOf(last) : "-1");
        o.add("list", list);
        if (author != null) {
            int reads = 0;
            int replies = 0;
            int topics = 0;
            for (Article a : articles) {
                if (a.author == author && !a.deleted) {
                    reads += a.readNum;
                    replies += a.replyNum;
                    topics++;
                }
            }
            JsonObject stat = new JsonObject();
            stat.addProperty("total_read_num", reads);
            stat.addProperty("total_reply_num", replies);
            stat.addProperty("total_topic_num", topics);
            o.add("stat", stat);
        }
        return Reply.ok(o);
    }

    private Reply contentDetail(User me, JsonObject req) {
        Article a = findArticle(str(req, "aid"));
        if (a == null || !visible(me, a)) {
            return Reply.fail(NO_CONTENT, "no such content");
        }
        return Reply.ok(article(me, a));
    }

    /** A reader's first read counts once; each reply counts. The author earns points by them. */
    private Reply touchContent(User me, JsonObject req, boolean reply) {
        Article a = findArticle(str(req, "aid"));
        if (a == null || !visible(me, a)) {
            return Reply.fail(NO_CONTENT, "no such content");
        }
        int earned = 0;
        if (reply) {
            a.replyNum++;
            earned = 2;
        } else if (a.readers.add(me.id)) {
            a.readNum++;
            earned = 1;
        }
        User author = users.get(a.author);
        if (earned > 0 && author != null && author != me) {
            author.points += earned;
            JsonObject p = new JsonObject();
            p.addProperty("user_id", author.id);
            p.addProperty("points", author.points);
            p.addProperty("level", level(author.points));
            p.addProperty("next_points", level(author.points) * 10);
            push(author, "points.chg", p);
        }
        return Reply.ok();
    }

    private Reply deleteContent(User me, JsonObject req) {
        Article a = findArticle(str(req, "aid"));
        if (a == null || a.author != me.id) {
            return Reply.fail(NO_CONTENT, "no such content");
        }
        a.deleted = true;
        return Reply.ok();
    }

    private Reply sendMessage(User me, JsonObject req) {
        JsonElement data = req.get("data");
        if (data == null || !data.isJsonObject()) {
            return Reply.fail(BAD_REQUEST, "data is needed");
        }
        JsonObject in = data.getAsJsonObject();
        User to = users.get(integer(in, "recver_id"));
        if (to == null || !in.has("sms") || !in.has("sms_type")) {
            return Reply.fail(NO_USER, "no such user");
        }
        boolean friends = to.friends.containsKey(me.id);
        if (to.black.containsKey(me.id) || (to.intField("msg_privacy") == 1 && !friends)) {
            return Reply.fail(MESSAGE_REFUSED, "the user takes no messages from you");
        }
        long sent = System.currentTimeMillis() / 1000;
        JsonObject m = in.deepCopy();
        m.addProperty("sms_id", nextSmsId++);
        m.addProperty("sender_id", me.id);
        m.addProperty("sender_name", me.name());
        m.addProperty("recver_id", to.id);
        m.addProperty("recver_name", to.name());
        m.addProperty("send_dt", sent);
        messages.add(m);
        JsonArray batch = new JsonArray();
        batch.add(m);
        push(to, "recvsms", batch);

        int before = intimacyValue(me.id, to.id);
        int value = before + 1;
        intimacy.put(pair(me.id, to.id), value);
        if (grade(value) != grade(before)) {
            pushIntimacy(me, to, value);
            pushIntimacy(to, me, value);
        }

        JsonObject o = new JsonObject();
        o.addProperty("sms_id", m.get("sms_id").getAsLong());
        o.addProperty("send_dt", sent);
        o.addProperty("seq_id", longValue(in, "seq_id"));
        return Reply.ok(o);
    }

    // ------------------------------------------------------------------ file server

    /** Stores one upload; the result is the JSON the app reads (code 0 and the file id or ids). */
    synchronized JsonObject upload(JsonObject meta, byte[] body) {
        JsonObject result = new JsonObject();
        User u = users.get(integer(meta, "user_id"));
        int op = integer(meta, "op_type");
        List<byte[]> parts = new ArrayList<>();
        List<String> kinds = new ArrayList<>();
        if (op == 6007) {
            unzip(body, parts, kinds);
        }
        if (u == null || body.length == 0) {
            result.addProperty("code", BAD_REQUEST);
        } else if (op == 6004) {
            String id = putFile(body, null);
            if (integer(meta, "type") == 1) {
                avatars.put(u.id, id);
            }
            result.addProperty("code", 0);
            result.addProperty("id", id);
        } else if (op == 6007 && !parts.isEmpty()) {
            JsonObject ids = new JsonObject();
            for (int i = 0; i < parts.size(); i++) {
                ids.addProperty(kinds.get(i), putFile(parts.get(i), kinds.get(i)));
            }
            result.addProperty("code", 0);
            result.add("id", ids);
        } else {
            result.addProperty("code", BAD_REQUEST);
        }
        return result;
    }

    /**
     * A packaged upload is a zip of the big video, small video, thumbnail and voice, in that
     * order; an entry whose name starts with bv_, sv_, t_ or a_ is taken by that prefix instead.
     */
    private static void unzip(byte[] body, List<byte[]> parts, List<String> kinds) {
        String[] order = {"bv", "sv", "t", "a"};
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                String name = entry.getName().substring(entry.getName().lastIndexOf('/') + 1);
                String kind = null;
                for (String k : order) {
                    if (name.startsWith(k + "_")) {
                        kind = k;
                    }
                }
                if (kind == null || kinds.contains(kind)) {
                    kind = null;
                    for (String k : order) {
                        if (!kinds.contains(k)) {
                            kind = k;
                            break;
                        }
                    }
                }
                if (kind == null) {
                    break;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = zip.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                parts.add(out.toByteArray());
                kinds.add(kind);
            }
        } catch (IOException notZip) {
            parts.clear();
            kinds.clear();
        }
    }

    synchronized byte[] file(String id) {
        return files.get(id);
    }

    synchronized byte[] avatar(int userId) {
        String id = avatars.get(userId);
        return id == null ? null : files.get(id);
    }

    private String putFile(byte[] bytes, String kind) {
        String id = String.valueOf(nextFile++);
        files.put(id, bytes);
        if (kind != null) {
            fileKinds.put(id, kind);
        }
        return id;
    }

    // ------------------------------------------------------------------ helpers

    private User createUser(int type, String account, String password, String countryCode) {
        User u = new User(nextUserId++);
        u.password = password == null ? "" : password;
        u.countryCode = countryCode == null ? "" : countryCode;
        u.accounts.put(type, account);
        users.put(u.id, u);
        if (type == PHONE) {
            contactChanged(u, account, 2);
        }
        return u;
    }

    /** Tells every user whose phone book holds the number that it joined (2) or left (3). */
    private void contactChanged(User u, String phone, int subType) {
        String key = digits(phone);
        for (User other : users.values()) {
            if (other == u) {
                continue;
            }
            for (Map.Entry<String, String> c : other.contacts.entrySet()) {
                if (samePhone(c.getKey(), key)) {
                    JsonObject n = new JsonObject();
                    n.addProperty("phonenum", c.getValue());
                    n.addProperty("sub_type", subType);
                    n.addProperty("user_id", u.id);
                    push(other, "sub.contacts", n);
                    break;
                }
            }
        }
    }

    private void notifyFriends(User me, JsonObject changed) {
        for (Integer id : me.friends.keySet()) {
            User f = users.get(id);
            if (f != null) {
                JsonObject o = changed.deepCopy();
                o.addProperty("user_id", me.id);
                push(f, "userinfo.chg", o);
            }
        }
    }

    private void pushIntimacy(User to, User other, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("intimate_id", other.id);
        o.addProperty("grade", grade(value));
        o.addProperty("relation", relation(to, other));
        o.addProperty("value", value);
        push(to, "intimate.chg", o);
    }

    /** A push: sent now to a signed-in socket of the user, else kept until there is one. */
    private void push(User to, String cmd, JsonElement data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("pt", 1);
        frame.addProperty("cmd", cmd);
        frame.addProperty("id", UUID.randomUUID().toString());
        frame.add("data", data == null ? JsonNull.INSTANCE : data);
        if (to.socket != null && to.ready && to.queue.isEmpty() && to.socket.send(frame)) {
            return;
        }
        to.queue.add(frame);
    }

    private JsonObject profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("avatar", 0);
        for (Map.Entry<String, JsonElement> e : u.fields.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        if (u.accounts.containsKey(PHONE)) {
            o.addProperty("phonenum", u.accounts.get(PHONE));
        }
        if (u.accounts.containsKey(EMAIL)) {
            o.addProperty("email", u.accounts.get(EMAIL));
        }
        if (u.accounts.containsKey(ALIAS)) {
            o.addProperty("custom_account", u.accounts.get(ALIAS));
        }
        o.addProperty("token", u.token);
        o.addProperty("points", u.points);
        o.addProperty("level", level(u.points));
        o.addProperty("next_points", level(u.points) * 10);
        o.addProperty("last_login_dt", u.lastLoginDt);
        return o;
    }

    private JsonObject article(User viewer, Article a) {
        JsonObject o = new JsonObject();
        o.addProperty("article_id", String.valueOf(a.seq));
        o.addProperty("type", 1);
        JsonObject ids = new JsonObject();
        String[] order = {"bv", "sv", "t", "a"};
        for (int i = 0; i < a.fileIds.size(); i++) {
            String id = a.fileIds.get(i);
            if (id.isEmpty()) {
                continue;
            }
            String kind = fileKinds.get(id);
            ids.addProperty(kind != null ? kind : i < order.length ? order[i] : "t", id);
        }
        o.add("file_ids", ids);
        User author = users.get(a.author);
        String relation = author == null ? "" : relation(viewer, author);
        o.addProperty("src_desc", "stranger".equals(relation) && near(viewer, author) ? "nearby" : relation);
        o.addProperty("content", a.content);
        o.addProperty("author_id", a.author);
        o.addProperty("pub_dt", a.pubDt);
        o.addProperty("flag", String.valueOf(a.seq));
        o.addProperty("read_num", a.readNum);
        o.addProperty("reply_num", a.replyNum);
        o.addProperty("dir", a.dir);
        return o;
    }

    /**
     * Who sees a post: its author; nobody either side has blacklisted; then by the author's
     * topic_privacy: 0 everyone, 1 friends, 2 the friends whose relate_state (as set by the
     * author) has bit 4.
     */
    private boolean visible(User viewer, Article a) {
        if (a.deleted) {
            return false;
        }
        if (a.author == viewer.id) {
            return true;
        }
        User author = users.get(a.author);
        if (author == null || author.black.containsKey(viewer.id) || viewer.black.containsKey(author.id)) {
            return false;
        }
        int privacy = author.intField("topic_privacy");
        if (privacy == 0) {
            return true;
        }
        if (!author.friends.containsKey(viewer.id)) {
            return false;
        }
        if (privacy == 1) {
            return true;
        }
        Integer state = author.relate.get(viewer.id);
        return state != null && (state & 4) != 0;
    }

    private Article findArticle(String id) {
        int seq = parseInt(id);
        for (Article a : articles) {
            if (a.seq == seq && !a.deleted) {
                return a;
            }
        }
        return null;
    }

    /**
     * Two users are near when the geohashes last sent (login.set, content.list) share their first
     * 5 characters: the same cell of about 5 km.
     */
    private static boolean near(User a, User b) {
        JsonElement x = a.fields.get("geo");
        JsonElement y = b.fields.get("geo");
        return x != null && y != null && x.getAsString().length() >= 5
                && y.getAsString().startsWith(x.getAsString().substring(0, 5));
    }

    private String relation(User viewer, User other) {
        if (viewer == other) {
            return "me";
        }
        if (viewer.friends.containsKey(other.id)) {
            return "friend";
        }
        String phone = other.accounts.get(PHONE);
        if (phone != null) {
            for (String c : viewer.contacts.keySet()) {
                if (samePhone(c, digits(phone))) {
                    return "contact";
                }
            }
        }
        return "stranger";
    }

    private int intimacyValue(int a, int b) {
        Integer v = intimacy.get(pair(a, b));
        return v == null ? 0 : v;
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    /** One grade for every 10 messages between two users, up to 100. */
    private static int grade(int value) {
        return Math.min(100, value / 10);
    }

    /** Level 1 from 0 points, one level more for every 10 points. */
    private static int level(int points) {
        return 1 + points / 10;
    }

    private JsonObject accountInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("login_token_id", u.loginToken);
        o.addProperty("user_id", u.id);
        return o;
    }

    private User findAccount(int type, String account) {
        if (isEmpty(account)) {
            return null;
        }
        if (type == PHONE) {
            return findPhone(account);
        }
        for (User u : users.values()) {
            if (account.equals(u.accounts.get(type))) {
                return u;
            }
        }
        return null;
    }

    private User findPhone(String phone) {
        String key = digits(phone);
        if (key.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            String p = u.accounts.get(PHONE);
            if (p != null && samePhone(digits(p), key)) {
                return u;
            }
        }
        return null;
    }

    /** Same number, or the same with a country code before it (7 digits or more in common). */
    private static boolean samePhone(String a, String b) {
        if (a.equals(b)) {
            return true;
        }
        String shorter = a.length() < b.length() ? a : b;
        String longer = shorter == a ? b : a;
        return shorter.length() >= 7 && longer.endsWith(shorter);
    }

    private static String digits(String phone) {
        StringBuilder sb = new StringBuilder();
        for (char c : phone.toCharArray()) {
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private void issueCode(String account) {
        codes.put(account, String.format("%04d", random.nextInt(10000)));
    }

    private boolean checkCode(String account, String code) {
        String expected = codes.get(account);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        codes.remove(account);
        return true;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** An int field, also when sent as a string (enum codes); 0 when absent or not a number. */
    static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException bad) {
            return 0;
        }
    }

    private static long longValue(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsLong();
        } catch (NumberFormatException bad) {
            return 0;
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException bad) {
            return -1;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
