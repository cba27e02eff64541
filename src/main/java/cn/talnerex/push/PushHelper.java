package cn.talnerex.push;

import com.umeng.message.PushAgent;

public final class PushHelper {

    /**
     * The Umeng tag manager, through which the app sets its push tags.
     */
    public static com.umeng.message.d.a_2 getTagManager() {
        return PushAgent.getInstance(PushManager.getContext()).getTagManager();
    }
}
