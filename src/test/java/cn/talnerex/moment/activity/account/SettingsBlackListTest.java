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

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.chat.ChatPeer;
import cn.talnerex.moment.core.SessionManager;

import com.google.gson.JsonObject;

/**
 * The black list: a user blocked on another device comes from the server at login (black.list),
 * shows in the settings screen's black list, is removed with a long tap (black.del; the server
 * takes that user's messages again), and the list shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class SettingsBlackListTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void aUserBlockedElsewhereIsListedThenRemovedLeavingTheEmptyState() throws Exception {
        ChatPeer pest = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Pest");
        try {
            ChatPeer elsewhere = new ChatPeer(SharedServer.get(), SavedSession.userId);
            JsonObject block = new JsonObject();
            block.addProperty("black_id", pest.userId);
            assertEquals(0, elsewhere.call("black.add", block).get("code").getAsInt());
            elsewhere.close();
            assertNotEquals(0, pest.sendText(SavedSession.userId, "buy now"));

            Activity main = StartScreens.toMain();
            // The list reads the rows the login's black.list wrote (in the background) when it opens.
            assertTrue(StartScreens.await(() -> !SessionManager.getCore().getDaoSession().getBlackUserInfoDao().loadBlacklist().isEmpty()));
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
            assertEquals(0, pest.sendText(SavedSession.userId, "hello again"));
        } finally {
            pest.close();
        }
    }
}
