package cn.talnerex.push;

import com.umeng.message.PushAgent;

/**
 * Ties push to the signed-in user: the user id is the push alias, so pushes can be sent to a user.
 */
public final class PushClient {
    private static final String ALIAS_TYPE = "uid";
    private static String alias;

    public static void setUser(int uid) {
        alias = String.valueOf(uid);
        PushAgent.getInstance(PushManager.getContext()).addAlias(alias, ALIAS_TYPE);
    }

    public static void clearUser() {
        if (alias == null) {
            return;
        }
        PushAgent.getInstance(PushManager.getContext()).removeAlias(alias, ALIAS_TYPE);
        alias = null;
    }

    public static void ensureStarted() {
        if (!PushManager.isStarted()) {
            PushManager.start();
        }
    }
}
