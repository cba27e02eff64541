package cn.talnerex.moment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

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

/**
 * CoreService logs in on the socket after the start; another user's message arrives by push
 * (recvsms), is stored, and shows in the chat list with its sender's name and one unread; a
 * long press deletes the conversation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class ChatPushTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void messageFromAnotherUserShowsInTheChatList() throws Exception {
        Activity main = StartScreens.toMain();
        int me = SavedSession.userId;
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Mei");
        try {
            assertEquals(0, peer.sendText(me, "hello there"));
            assertTrue(StartScreens.await(() -> StartScreens.texts(main).containsAll(Arrays.asList("hello there", "Mei"))));
            assertTrue(StartScreens.texts(main).contains("1"));

            // A long press offers to delete the conversation; it leaves the list.
            RecyclerView list = main.findViewById(R.id.message_list);
            list.getChildAt(0).performLongClick();
            assertTrue(clickInDialog("Delete chat"));
            assertTrue(StartScreens.await(() -> !StartScreens.texts(main).contains("hello there")));
            assertEquals(0, list.getAdapter().getItemCount());
        } finally {
            peer.close();
        }
    }

    /** Taps the button with that text in the latest dialog; false if it has none. */
    static boolean clickInDialog(String text) {
        Dialog options = ShadowDialog.getLatestDialog();
        View decor = options.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        return click(decor, text);
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
