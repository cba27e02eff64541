package cn.talnerex.moment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.talnerex.moment.FileNames;
import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.core.CoreService;

/**
 * The manifest's receivers: InitReceiver, on the device being unlocked, starts CoreService and,
 * after three days away (not before), reminds the user with a notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class ChatReceiverTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void unlockingTheDeviceAfterThreeDaysAwayShowsAReminder() throws Exception {
        StartScreens.toMain();
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        StartScreens.runStartedServices();

        // Unlocked soon after the last run: CoreService is started, and there is no reminder.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CoreService.class.getName(), shadowOf(app).peekNextStartedService().getComponent().getClassName());
        StartScreens.runStartedServices();
        assertEquals(0, notifications.size());

        long fourDaysAgo = System.currentTimeMillis() - 4 * 24 * 3600 * 1000L;
        MomentApplication.getComponent().getPreferences().edit().putLong("login_time", fourDaysAgo).commit();
        app.getSharedPreferences(FileNames.getPrefsName(SavedSession.userId), Context.MODE_PRIVATE).edit().putLong("login_time", fourDaysAgo).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(StartScreens.await(() -> notifications.size() == 1));
        assertEquals("You have not been here for three days. See what your friends are up to!",
                notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
