// Stand-in: com.umeng.message.PushAgent of the Umeng push SDK, with the members the app's push
// module (cn.talnerex.push) calls. The push service can't be reached here, so every call does
// nothing, and its tag manager reports each request as failed.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.d.a_2;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    private final a_2 tagManager = new a_2();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
    }

    public void enable() {
    }

    public void onAppStart() {
    }

    public void addAlias(String alias, String type) {
    }

    public void removeAlias(String alias, String type) {
    }

    public a_2 getTagManager() {
        return tagManager;
    }
}
