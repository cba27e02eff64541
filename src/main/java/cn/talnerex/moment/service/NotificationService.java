/*
 * Posts the app's notifications through a started service. The static notify methods pack a title,
 * text and, for chat messages, a sender id into an Intent with one of three actions and start this
 * service, and onStartCommand dispatches on that action. Every path first checks the global notice
 * preference, and each kind posts under its own fixed id, so a new notification replaces the
 * previous one of that kind. Chat messages also need a known friend as sender and only vibrate
 * while the app is in the foreground.
 */
package cn.talnerex.moment.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.message.MessageElem;
import cn.talnerex.moment.core.message.TextElem;
import cn.talnerex.moment.model.UserInfo;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.StringUtils;

public class NotificationService extends Service{
    // For vibrator.
    private static final long[] VIBRATE_PATTERN = { 100,120,100,120};

    /**
     * Does nothing when describeMessage gives null or empty text, which happens for element types
     * other than text and images.
     */
    public static void notifyNewMessage(IMMessage message){
        String content = describeMessage(message);

        if (!StringUtils.isEmpty(content)) {
            Context context = MomentApplication.getInstance();
            Intent intent = new Intent(context, NotificationService.class);
            intent.setAction(ACTION_NEW_MESSAGE);
            intent.putExtra(KEY_CONTENT_TITLE, ResourceUtils.getString(R.string.new_message));
            intent.putExtra(KEY_CONTENT_TEXT, content);
            // isSenderKnown reads this back with getIntExtra, treating an absent value as -1.
            intent.putExtra(KEY_SENDER_ID, message.getSenderId());
            context.startService(intent);
        }
    }

    /**
     * Used for app-level reminders such as the ones InitReceiver posts; the title is always the
     * app name.
     */
    public static void notifyLocal(String text) {
        Context context = MomentApplication.getInstance();
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction(ACTION_LOCAL_NOTIFICATION);
        intent.putExtra(KEY_CONTENT_TITLE, ResourceUtils.getString(R.string.app_name));
        intent.putExtra(KEY_CONTENT_TEXT, text);
        context.startService(intent);
    }

    public static void notifyNewFriend(String text) {
        Context context = MomentApplication.getInstance();
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction(ACTION_NEW_FRIEND);
        intent.putExtra(KEY_CONTENT_TITLE, ResourceUtils.getString(R.string.app_name));
        intent.putExtra(KEY_CONTENT_TEXT, text);
        context.startService(intent);
    }

    // Notify ID.
    private static final int ID_NEW_MESSAGE = 1;
    /**
     * Fixed per kind: notifying again with the same id updates the shown notification instead of
     * adding another.
     */
    private static final int ID_LOCAL_NOTIFICATION = 2;
    private static final int ID_NEW_FRIEND = 3;

    // Actions.
    private static final String ACTION_NEW_MESSAGE = "NotificationService.ACTION_NEW_MESSAGE";//新消息通知
    /**
     * These strings must match the onStartCommand switch cases; an unknown action is ignored.
     */
    private static final String ACTION_LOCAL_NOTIFICATION = "NotificationService.ACTION_LOCAL_NOTIFICATION";//本地应用通知
    private static final String ACTION_NEW_FRIEND = "NotificationService.ACTION_NEW_FRIEND";//新朋友通知

    // Invoker parameters.
    private static final String KEY_CONTENT_TITLE = "content_title";
    private static final String KEY_CONTENT_TEXT = "content_text";
    private static final String KEY_SENDER_ID = "key_sender_id";

    /**
     * Both are set in onCreate, which Android runs before any onStartCommand.
     */
    private NotificationManagerCompat notificationManager;

    private Vibrator vibrator;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);

        notificationManager = NotificationManagerCompat.from(this);
    }

    private boolean isSenderKnown(Intent intent){
        // -1 means no sender id; the sender counts as known only if a stored UserInfo exists and
        // is marked as a friend.
        int myId = intent.getIntExtra(KEY_SENDER_ID,-1);
        if(myId != -1){
            UserInfo user = SessionManager.getCore().settings().getUserInfoDao().queryUserInfo(myId);
            return user != null && user.isFriend();
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null intents or actions are skipped so the switch never works on a null action.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_NEW_MESSAGE:
                    handleNewMessage(intent);
                    break;
                case ACTION_LOCAL_NOTIFICATION:
                    showLocalNotification(intent);
                    break;
                case ACTION_NEW_FRIEND:
                    handleNewFriend(intent);
                    break;
            }
        }
        // START_NOT_STICKY: if the process is killed, Android does not recreate the service to
        // redeliver these intents.
        return START_NOT_STICKY;
    }

    /**
     * Static so callers can clear every notification of the app, of any kind, without starting the
     * service.
     */
    public static void cancelAll2(Context contex){
        NotificationManagerCompat nm = NotificationManagerCompat.from(contex);
        nm.cancelAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showLocalNotification(Intent intent){
        if(isGlobalNoticeOn()){
            PendingIntent contentIntent = buildContentIntent(true);
            NotificationCompat.Builder builder = buildNotification(
                    intent.getStringExtra(KEY_CONTENT_TITLE),
                    intent.getStringExtra(KEY_CONTENT_TEXT),
                    contentIntent);
            postNotification(ID_LOCAL_NOTIFICATION, builder, true);
        }
    }

    private boolean isGlobalNoticeOn() {
        SharedPreferences prefs = SessionManager.getCore().preferences();
        // A missing preference counts as on.
        return prefs.getBoolean("key_global_notice", true);
    }

    private PendingIntent buildContentIntent(boolean newTask) {
        // Tapping opens the app's launch activity; NEW_TASK is needed because the PendingIntent
        // starts it outside an activity, and RESET_TASK_IF_NEEDED is added for local and friend
        // notices but not for chat messages.
        Intent intent = getPackageManager().getLaunchIntentForPackage("cn.talnerex.moment");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        // Every call uses request code 1 and the same launch intent, so they map to one
        // PendingIntent, which FLAG_UPDATE_CURRENT updates instead of creating a new one.
        return PendingIntent.getActivity(MomentApplication.getInstance(), 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void handleNewMessage(Intent intent) {
        if (isGlobalNoticeOn() && isSenderKnown(intent)) {
            MomentApplication application = (MomentApplication) getApplication();
            // Vibrate if app is in foreground.
            if (application.isAppInForeground()) {
                vibrator.vibrate(VIBRATE_PATTERN, -1);
            } else {
                // Show notification if app is in background.
                PendingIntent contentIntent = buildContentIntent(false);
                NotificationCompat.Builder builder = buildNotification(
                        intent.getStringExtra(KEY_CONTENT_TITLE),
                        intent.getStringExtra(KEY_CONTENT_TEXT),
                        contentIntent);
                postNotification(ID_NEW_MESSAGE, builder, true);
            }
        }
    }

    private void handleNewFriend(Intent intent){
        // Unlike chat messages, friend notices skip the sender and foreground checks and always
        // post when notices are on.
        if (isGlobalNoticeOn()) {
                PendingIntent contentIntent = buildContentIntent(true);
                NotificationCompat.Builder builder = buildNotification(
                        intent.getStringExtra(KEY_CONTENT_TITLE),
                        intent.getStringExtra(KEY_CONTENT_TEXT),
                        contentIntent);
                postNotification(ID_NEW_FRIEND, builder, true);
        }
    }

    private NotificationCompat.Builder createBuilder() {
        // Shared settings: default notification sound, dismissed when tapped, full content shown
        // on the lock screen, and kept off bridged devices such as wearables.
        return new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setLocalOnly(true);
    }

    private NotificationCompat.Builder buildNotification(CharSequence title, CharSequence text,
                                                         PendingIntent intent) {
        return createBuilder().setContentTitle(title).setContentIntent(intent)
                .setContentText(text);
    }

    private void postNotification(int id, NotificationCompat.Builder builder, boolean vibrate) {
        // Every caller passes true, so all posted notifications use VIBRATE_PATTERN.
        if(vibrate){
            builder.setVibrate(VIBRATE_PATTERN);
        }
        notificationManager.notify(id, builder.build());
    }

    private static String describeMessage(IMMessage message) {
        String result = null;
        MessageElem elem = message.getElem();
        if (elem != null && elem.getType() != null) {
            String senderName = message.getSenderName();
            switch (elem.getType()) {
                case TEXT:
                    // Builds "name:text", e.g. sender name user1 and text hi give user1:hi; the
                    // cast assumes TEXT elements are TextElem.
                    result = senderName + ":" + ((TextElem) elem).getText();
                    break;
                case IMAGE:
                case MJPEG_IMAGE:
                    // Both image kinds show the sender name plus a localized placeholder instead
                    // of content.
                    result = senderName + ":" + ResourceUtils.getString(R.string.is_chat_image_message);
                    break;
            }
        }
        // Null for missing elements, missing types or any other type.
        return result;
    }
}
