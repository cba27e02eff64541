package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.chat.ChatPeer;

/**
 * The black list: a user who wrote while the app was closed is blocked from the chat's settings,
 * shows in the settings screen's black list (the server then refuses that user's messages), is
 * removed with a long tap, and the list shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class SettingsBlackListTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void aBlockedUserIsListedThenRemovedLeavingTheEmptyState() throws Exception {
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Pest");
        try {
            assertEquals(0, peer.sendText(SavedSession.userId, "buy now"));
            Activity main = StartScreens.toMain();
            RecyclerView chats = main.findViewById(R.id.message_list);
            assertTrue(StartScreens.await(() -> StartScreens.texts(main).contains("buy now")));
            StartScreens.click(StartScreens.withText(chats, "buy now"));
            Activity chat = StartScreens.open(StartScreens.next(main));
            StartScreens.click(chat.findViewById(R.id.right_action));
            Activity chatSettings = StartScreens.open(StartScreens.next(chat));
            StartScreens.click(chatSettings.findViewById(R.id.action_add_black));
            String done = chat.getString(R.string.action_done);
            assertTrue(StartScreens.await(() -> done.equals(ShadowToast.getTextOfLatestToast())));
            assertNotEquals(0, peer.sendText(SavedSession.userId, "buy more"));

            SettingActivity settings = SettingsScreenTest.openSettings(main);
            StartScreens.click(settings.findViewById(R.id.blacklist));
            BlackListActivity black = StartScreens.open(StartScreens.next(settings));
            RecyclerView list = black.findViewById(R.id.black_list_view);
            assertTrue(StartScreens.await(() -> StartScreens.texts(black).contains("Pest")));
            list.getChildAt(0).performLongClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            StartScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
            assertTrue(StartScreens.await(() -> list.getAdapter().getItemCount() == 0));
            assertEquals(View.VISIBLE, black.findViewById(R.id.empty_view).getVisibility());
            assertEquals(0, peer.sendText(SavedSession.userId, "hello again"));
        } finally {
            peer.close();
        }
    }
}
