/*
 * When the network is up, setupPushTags starts a chain from one null value, with RetryFunction,
 * the app scheduler and an EmptySubscriber. Through RetryFunction this reaches waitForPushReady,
 * which retries registerPushTags up to three times.
 */
package cn.talnerex.moment.util;

import android.content.Context;

import cn.talnerex.push.PushHelper;

public final class PushTagHelper {

    public static void setupPushTags(Context context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            f.c_2.b((Object) null)
            .c(RetryFunction.getInstance())
            .b(SchedulerUtils.getAppScheduler())
            .b(new EmptySubscriber());
        }
    }
    
    static f.c_2 waitForPushReady(Object ignored) {
        int ctr = 0;
        boolean success = false;
        // Attempts run at ctr 0, 1 and 2. A success ends the loop at once; three failures each
        // sleep 1000 ms, the last one included, about 3 s in all.
        while (ctr++ < 3 && !success && !(success = registerPushTags())) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
        // Returns null whether or not registration succeeded.
        return null;
    }

    private static boolean registerPushTags() {
        boolean result = true;
        com.umeng.message.d.a_2 helper = PushHelper.getTagManager();
        try {
            helper.a();
            String lastPushCity = "X06";
            // The city value is a non-blank literal, so both tags are always sent.
            String[] tags = StringUtils.isEmpty(lastPushCity) ? new String[] { "shunjianzhushou" }
                    : new String[] { "shunjianzhushou", lastPushCity };
            com.umeng.message.d.b_2 ret = helper.a(tags);
            // A null reply, a reply whose a field isn't "success", or any exception counts as
            // failure.
            if (ret == null || !"success".equals(ret.a)) {
                result = (false);
            }
        } catch (Exception e) {
            result = (false);
        }
        return result;
    }
}
