/*
 * On each broadcast, starts CoreService and then checks how old the stored login_time is. It posts
 * a local reminder through NotificationService when that time is over three days old and the
 * session's last login time is missing or also over three days old.
 */
package cn.talnerex.moment.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.core.CoreService;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.service.NotificationService;
import cn.talnerex.moment.util.ResourceUtils;

public class InitReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        CoreService.start(context);

        SharedPreferences prefs = MomentApplication.getComponent().getPreferences();
        long lastLoginTime = prefs.getLong("login_time",-1);
        long now = System.currentTimeMillis();
        boolean shouldSaveNow = false;

        // 3*24*3600*1000L is 259,200,000 ms, three days; a missing stored value (-1) skips the
        // check entirely.
        if(lastLoginTime > 0 && (now - lastLoginTime) > 3*24*3600*1000L){
            long lastUnlockDeviceTime = SessionManager.getDefaultInstance().getLastLoginTime();
            if(lastUnlockDeviceTime <= 0){
                NotificationService.notifyLocal(ResourceUtils.getString(R.string.push_msg_text_device_lock_text));
                shouldSaveNow = true;
            }else{
                if((now - lastUnlockDeviceTime) > 3* 24*3600*1000L){
                    NotificationService.notifyLocal(ResourceUtils.getString(R.string.push_msg_text_more_than_three_days_text));
                    shouldSaveNow = true;
                }
            }
        }

        // The time is written on first run or after a reminder, so reminders come at least three
        // days apart; e.g. a stored time four days old with a session time one day old posts
        // nothing and keeps the old value, so the check runs again on the next broadcast.
        if(lastLoginTime <= 0 || shouldSaveNow){
            prefs.edit().putLong("login_time",now).apply();
        }
    }
}
