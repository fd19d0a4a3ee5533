package app.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.chat.ui.ChatActivity;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.chat.ChatGroup;
import app.chat.ChatMessage;
import app.chat.MessageType;
import app.chat2.ConditionalPropertyParcel;
import app.support.InstabugBackgroundTask;
import server.ChatHandlers;
import server.StandInServer;

/**
 * Chats: from the app's start, the SDK's open-chats task (InstabugBackgroundTask 10)
 * opens ChatActivity on the chats list, which syncs the stand-in's chat; a row opens the chat with
 * its text, voice, video and image messages (the image loads and opens full size); a message written there
 * reaches the stand-in. With the server gone, the message waits in its chat and the list shows
 * the chats it has.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatsFlowTest {
    private StandInServer server;

    @Before
    public void emptyCache() {
        kc.a_2.c();
        registry.ListenerRegistry.getInstance().listeners.clear();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        // The SDK's chats stay in memory for the rest of the run otherwise.
        kc.a_2.c();
        registry.ListenerRegistry.getInstance().listeners.clear();
        app.replies.ViewRef.getInstance().refresh();
    }

    private ChatActivity openChats() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        assertTrue(StartApp.launch(server) instanceof NavigationBaseActivity);
        shadowOf(app).clearNextStartedActivities();
        new InstabugBackgroundTask(10).run();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** Chats syncs run on the SDK's JVM-wide "CHATS" executor, where an earlier test's request may wait out its read timeout. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 900 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theChatsListOpensAChatAndSendsAMessage() throws Exception {
        ChatActivity activity = openChats();
        ListView chats = activity.findViewById(R.id.instabug_lst_chats);
        await(() -> chats.getAdapter().getCount() > 0);
        assertEquals(1, chats.getAdapter().getCount());
        assertEquals(1, chats.getChildCount() > 0 ? 1 : layout(chats));
        TextView sender = chats.getChildAt(0).findViewById(R.id.instabug_txt_message_sender);
        TextView snippet = chats.getChildAt(0).findViewById(R.id.instabug_txt_message_snippet);
        assertEquals("Torlarel Support", sender.getText().toString());
        assertEquals("Here is where the code goes:", snippet.getText().toString());

        // A row opens its chat (ChatFragmentPresenter.showChatFragment) with its messages.
        chats.performItemClick(chats.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ConditionalPropertyParcel chat = (ConditionalPropertyParcel) activity.getSupportFragmentManager().findFragmentByTag("chat_fragment");
        assertNotNull(chat);
        assertEquals("7001", chat.getChatNumber());
        ListView messages = chat.getView().findViewById(R.id.instabug_lst_messages);
        assertEquals(5, messages.getAdapter().getCount());
        assertEquals(MessageType.AUDIO, ((app.chat.RichMessage) messages.getAdapter().getItem(2)).type);
        assertEquals(MessageType.VIDEO, ((app.chat.RichMessage) messages.getAdapter().getItem(3)).type);
        assertEquals(MessageType.IMAGE, ((app.chat.RichMessage) messages.getAdapter().getItem(4)).type);
        layout(messages);
        TextView first = messages.getChildAt(0).findViewById(R.id.instabug_txt_message_body);
        assertEquals("Hi! How can we help with your order?", first.getText().toString());
        TextView mine = messages.getChildAt(1).findViewById(R.id.instabug_txt_message_body);
        assertEquals("My coupon didn't apply at checkout.", mine.getText().toString());
        // The voice row is ready to play; the video row shows its play button once its first frame was tried.
        assertEquals(android.view.View.VISIBLE, messages.getChildAt(2).findViewById(R.id.instabug_btn_play_audio).getVisibility());
        android.view.View videoProgress = messages.getChildAt(3).findViewById(R.id.instabug_video_attachment_progress_bar);
        await(() -> videoProgress.getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.GONE, videoProgress.getVisibility());
        layout(messages);
        assertEquals(android.view.View.VISIBLE, messages.getChildAt(3).findViewById(R.id.instabug_btn_play_video).getVisibility());
        // A tap on the video row opens the video.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(messages.getChildAt(3).findViewById(R.id.instabug_video_attachment).performClick());
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(video);
        assertTrue(String.valueOf(video.getData()).endsWith("/chat-media/checkout-steps.mp4"));
        // The video row shows its sender's avatar, as the text row does (not a picture of the video's link).
        android.widget.ImageView textAvatar = messages.getChildAt(0).findViewById(R.id.instabug_img_message_sender);
        android.widget.ImageView videoAvatar = messages.getChildAt(3).findViewById(R.id.instabug_img_message_sender);
        await(() -> textAvatar.getDrawable() != null && videoAvatar.getDrawable() != null);
        assertEquals(((android.graphics.drawable.BitmapDrawable) textAvatar.getDrawable()).getBitmap().getPixel(1, 1),
                ((android.graphics.drawable.BitmapDrawable) videoAvatar.getDrawable()).getBitmap().getPixel(1, 1));

        // The image message loads its picture from the server; a tap shows it full size.
        layout(messages);
        android.widget.ImageView picture = messages.getChildAt(4).findViewById(R.id.instabug_img_attachment);
        await(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        picture.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.chat2.ImageAttachmentFragment viewer = (app.chat2.ImageAttachmentFragment)
                activity.getSupportFragmentManager().findFragmentByTag("image_attachment");
        assertNotNull(viewer);
        assertTrue(viewer.imageUrl.endsWith("/chat-media/coupon-help.png"));
        await(() -> viewer.imageView.getDrawable() != null);
        assertNotNull(viewer.imageView.getDrawable());
        assertTrue(activity.getSupportFragmentManager().popBackStackImmediate());

        // Sending: the message shows at once and reaches the server.
        EditText field = chat.getView().findViewById(R.id.instabug_edit_text_new_message);
        field.setText("The code was SAVE10");
        chat.getView().findViewById(R.id.instabug_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, messages.getAdapter().getCount());
        await(() -> !ChatHandlers.SENT.isEmpty());
        assertEquals("7001 The code was SAVE10", ChatHandlers.SENT.get(0));
        ChatMessage sent = ((ChatGroup) kc.a_2.memory().get("7001")).lastMessage();
        await(() -> sent.id != null);
        assertNotNull(sent.id);
    }

    @Test
    public void withTheServerGoneTheMessageWaitsInItsChat() throws Exception {
        ChatActivity activity = openChats();
        ListView chats = activity.findViewById(R.id.instabug_lst_chats);
        await(() -> chats.getAdapter().getCount() > 0);
        layout(chats);
        chats.performItemClick(chats.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ConditionalPropertyParcel chat = (ConditionalPropertyParcel) activity.getSupportFragmentManager().findFragmentByTag("chat_fragment");
        server.stop();
        EditText field = chat.getView().findViewById(R.id.instabug_edit_text_new_message);
        field.setText("Anyone there?");
        chat.getView().findViewById(R.id.instabug_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatMessage waiting = ((ChatGroup) kc.a_2.memory().get("7001")).lastMessage();
        assertEquals("Anyone there?", waiting.body);
        Thread.sleep(1500);
        // nc.a_2 couldn't send it: it keeps no id and is still listed for the next upload.
        assertNull(waiting.id);
        assertTrue(kc.a_2.h().contains(waiting));
        assertTrue(ChatHandlers.SENT.isEmpty());

        // The chats list opened again: its sync fails (logged) and it shows the chats it has.
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class,
                app.util.ChatIntents.a(RuntimeEnvironment.getApplication())).setup().get();
        ListView list = again.findViewById(R.id.instabug_lst_chats);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(6, ((ChatGroup) kc.a_2.memory().get("7001")).getMessages().size());
    }

    private static int layout(ListView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return 1;
    }
}
