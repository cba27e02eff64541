package cn.talnerex.moment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.talnerex.moment.FileNames;
import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.core.CoreService;

/**
 * The manifest's receivers: InitReceiver, on the device being unlocked, starts CoreService and,
 * after three days away (not before), reminds the user with a notification; SmsReceiver hands the
 * code of the server's sign-up SMS to the code screen, and ignores other senders.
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

    @Test
    @Config(application = cn.talnerex.moment.MomentApplication.class)
    public void theSignUpCodeIsReadFromTheServersSmsButNotFromAnotherSender() throws Exception {
        SharedServer.get();
        long at = SystemClock.uptimeMillis();
        Activity select = StartScreens.open(StartScreens.awaitNext(StartScreens.open(StartScreens.launcherIntent()), at).intent);
        StartScreens.click(select.findViewById(R.id.register_view));
        Activity register = StartScreens.open(StartScreens.next(select));
        String phone = SavedSession.freshPhone();
        ((EditText) register.findViewById(R.id.et_number)).setText(phone);
        ((EditText) register.findViewById(R.id.et_password)).setText("secret1");
        StartScreens.click(register.findViewById(R.id.btn_submit));
        assertTrue(StartScreens.await(() -> ShadowDialog.getLatestDialog() != null));
        StartScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        Activity confirm = StartScreens.open(StartScreens.next(register));
        assertTrue(StartScreens.await(() -> SharedServer.get().lastCode(phone) != null));
        EditText code = confirm.findViewById(R.id.code_view);

        Application app = RuntimeEnvironment.getApplication();
        String sent = SharedServer.get().lastCode(phone);
        String text = "Your sign-up code is " + sent;
        app.sendBroadcast(sms("10690000", text));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", code.getText().toString());
        app.sendBroadcast(sms("10692000", text));
        Intent next = StartScreens.next(confirm);
        assertEquals(sent, code.getText().toString());
        assertEquals("cn.talnerex.moment.activity.account.PersonalProfileActivity", next.getComponent().getClassName());
    }

    /** An incoming SMS as the system broadcasts it: one GSM deliver PDU, the text in UCS-2. */
    private static Intent sms(String from, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        pdu.write(from.length());
        pdu.write(0x81);
        String digits = from.length() % 2 == 1 ? from + "F" : from;
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00);
        pdu.write(0x08);
        pdu.write(new byte[]{0x62, 0x21, 0x51, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        return new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }
}
