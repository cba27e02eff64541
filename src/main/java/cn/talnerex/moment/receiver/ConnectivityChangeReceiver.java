/*
 * On each connectivity broadcast, asks CoreService to reconnect only if NetworkUtils reports a
 * usable network, then reapplies push tags through PushTagHelper every time, whether or not the
 * network is up.
 */
package cn.talnerex.moment.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.talnerex.moment.core.CoreService;
import cn.talnerex.moment.util.NetworkUtils;
import cn.talnerex.moment.util.PushTagHelper;

public class ConnectivityChangeReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        if(NetworkUtils.isNetworkAvailable(context)){
            CoreService.reconnect(context,true);
        }
        PushTagHelper.setupPushTags(context);
    }
}
