package cn.talnerex.moment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.activity.message.MessageActivity;
import cn.talnerex.moment.activity.message.PictureViewActivity;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.message.MJpegImageElem;
import cn.talnerex.moment.core.message.MessageScope;

/**
 * From the chat list into a conversation: the history from the database, a text sent with
 * sendsms that reaches the other user by push, the answer shown while the conversation is open,
 * and an empty box that sends nothing (the send button opens the camera screen instead); a
 * picture from the camera uploaded, sent and opened in the picture viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class ChatMessageTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    @Test
    public void conversationShowsHistoryAndSendsTextButNotAnEmptyBox() throws Exception {
        Activity main = StartScreens.toMain();
        int me = SavedSession.userId;
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Tao");
        try {
            assertEquals(0, peer.sendText(me, "are you there"));
            assertTrue(StartScreens.await(() -> StartScreens.texts(main).contains("are you there")));
            RecyclerView list = main.findViewById(R.id.message_list);
            list.getChildAt(0).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals("cn.talnerex.moment.activity.message.MessageActivity", open.getComponent().getClassName());

            Activity chat = StartScreens.open(open);
            assertTrue(StartScreens.await(() -> StartScreens.texts(chat).contains("are you there")));

            View send = chat.findViewById(R.id.btn_send);
            send.performClick();
            Intent camera = shadowOf(chat).getNextStartedActivity();
            assertNotNull(camera);
            assertTrue(camera.getComponent().getClassName().endsWith("CaptureActivity"));

            // ButterKnife's click debouncing lets the next click through once the looper ran.
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) chat.findViewById(R.id.message_input_box)).setText("yes, here");
            send.performClick();
            assertEquals("", ((EditText) chat.findViewById(R.id.message_input_box)).getText().toString());
            JsonObject[] got = new JsonObject[1];
            assertTrue(StartScreens.await(() -> (got[0] = peer.awaitPushNow("recvsms")) != null));
            JsonObject sms = got[0].getAsJsonArray("data").get(0).getAsJsonObject();
            assertEquals("yes, here", sms.getAsJsonObject("sms").get("c").getAsString());
            assertEquals(me, sms.get("sender_id").getAsInt());
            assertEquals("", ((EditText) chat.findViewById(R.id.message_input_box)).getText().toString());
            assertNull(peer.awaitPushNow("recvsms"));

            // The other user answers while the conversation is open: the answer shows in it.
            assertEquals(0, peer.sendText(me, "good to hear"));
            assertTrue(StartScreens.await(() -> StartScreens.texts(chat).contains("good to hear")));
        } finally {
            peer.close();
        }
    }

    @Test
    public void aPictureFromTheCameraIsUploadedSentAndOpensInTheViewer() throws Exception {
        StartScreens.toMain();
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), "Qing");
        try {
            Activity chat = StartScreens.open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                    .putExtra("KEY_PEER", (long) peer.userId).putExtra("KEY_NAME", "Qing"));
            RecyclerView messages = chat.findViewById(R.id.recycler_view);
            View send = chat.findViewById(R.id.btn_send);
            assertTrue(StartScreens.await(send::isEnabled));
            send.performClick();
            Intent camera = shadowOf(chat).getNextStartedActivity();
            // The camera closed without a picture: nothing is sent.
            shadowOf(chat).receiveResult(camera, Activity.RESULT_CANCELED, null);
            assertEquals(0, messages.getAdapter().getItemCount());

            File picture = new File(chat.getCacheDir(), "shot.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            JsonObject[] got = new JsonObject[1];
            assertTrue(StartScreens.await(() -> (got[0] = peer.awaitPushNow("recvsms")) != null));
            JsonObject sms = got[0].getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("sms");
            assertTrue(sms.get("file_id").getAsString().length() > 0);

            assertTrue(StartScreens.await(() -> messages.getChildCount() > 0));
            StartScreens.click(pictureIn(messages.getChildAt(messages.getChildCount() - 1)));
            Intent viewer = StartScreens.next(chat);
            assertEquals(PictureViewActivity.class.getName(), viewer.getComponent().getClassName());
            PictureViewActivity picture2 = StartScreens.open(viewer);
            ImageView image = picture2.findViewById(R.id.picture_view_image_view);
            // The black placeholder gives way to the picture from the file server.
            assertTrue(StartScreens.await(() -> image.getDrawable() != null && !(image.getDrawable() instanceof android.graphics.drawable.ColorDrawable)));
            StartScreens.click(image);
            assertTrue(picture2.isFinishing());
        } finally {
            peer.close();
        }
    }

    /** A 3D picture's message as the chat database stores and reads it: its audio stays. */
    @Test
    public void aStored3DPictureMessageKeepsItsAudio() {
        MJpegImageElem elem = new MJpegImageElem();
        elem.setLocal(true);
        elem.setAudio("/data/voice.aac");
        IMMessage message = new IMMessage(MessageScope.C2C);
        message.setElem(elem);
        MJpegImageElem stored = (MJpegImageElem) message.toRaw().toMessage().getElem();
        assertEquals("/data/voice.aac", stored.getAudioFile().getPath());
    }

    /** The picture frame of a chat row: a frame that takes taps, with the picture first. */
    private static View pictureIn(View view) {
        if (view instanceof ViewGroup && view.hasOnClickListeners() && ((ViewGroup) view).getChildAt(0) instanceof ImageView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = pictureIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
