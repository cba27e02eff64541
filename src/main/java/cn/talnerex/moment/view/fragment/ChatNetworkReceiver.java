/*
 * Asks ChatFragment to remove expired conversations on each broadcast and unregisters itself from
 * the application context once that returns true. Until then it stays registered.
 */
package cn.talnerex.moment.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChatNetworkReceiver extends BroadcastReceiver {
    final ChatFragment fragment;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.removeExpiredConversations()) {
            context.getApplicationContext().unregisterReceiver(this);
        }
    }

    ChatNetworkReceiver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
