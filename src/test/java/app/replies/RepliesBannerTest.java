package app.replies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

import app.chat2.ConditionalPropertyParcel;
import app.chats.ChatsSync;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.ChatHandlers;
import server.StandInServer;

/**
 * Replies: from the app's start, the team answers in a chat; the chats sync brings the
 * answer and, with no chat screen open, the replies notification shows over the home screen with
 * the sender and the text; its reply button opens that chat, its dismiss button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RepliesBannerTest {
    private StandInServer server;
    private FeatureState replies;

    @Before
    public void noChatsYet() {
        // Replies on, as the SDK starts them (an earlier test's locale setup may have turned them off).
        replies = FeatureManager.getInstance().getFeatureState("REPLIES");
        FeatureManager.getInstance().setFeatureState("REPLIES", FeatureState.ENABLED);
        kc.a_2.c();
        registry.ListenerRegistry.getInstance().listeners.clear();
        // The JVM-wide banner holds back while an earlier test's keyboard was seen open.
        app.replies.ViewRef.getInstance().isKeyboardOpen = false;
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
        FeatureManager.getInstance().setFeatureState("REPLIES", replies);
    }

    @Test
    public void aReplyShowsTheBannerWhichOpensTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity home = StartApp.launch(server);
        assertTrue(home instanceof NavigationBaseActivity);
        ChatHandlers.reply("7001", "Try the code again now, it works.", "Dana from Torlarel");

        ChatsSync.sync(app);
        View banner = null;
        // The sync runs on the SDK's JVM-wide "CHATS" executor, where an earlier test's request to
        // its stopped server may still wait out its 30 s read timeout.
        for (int i = 0; i < 900 && banner == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            banner = home.findViewById(R.id.instabug_notification_layout);
        }
        assertNotNull(banner);
        assertEquals("Dana from Torlarel", ((TextView) banner.findViewById(R.id.senderNameTextView)).getText().toString());
        assertEquals("Try the code again now, it works.", ((TextView) banner.findViewById(R.id.senderMessageTextView)).getText().toString());
        assertEquals("Reply", ((TextView) banner.findViewById(R.id.replyButton)).getText().toString());

        shadowOf(app).clearNextStartedActivities();
        banner.findViewById(R.id.replyButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.findViewById(R.id.instabug_notification_layout));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7001", intent.getStringExtra("chat_number"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ConditionalPropertyParcel shown = (ConditionalPropertyParcel) chat.getSupportFragmentManager().findFragmentByTag("chat_fragment");
        assertNotNull(shown);
        assertEquals(6, ((android.widget.ListView) shown.getView().findViewById(R.id.instabug_lst_messages)).getAdapter().getCount());
    }

    @Test
    public void dismissClosesTheBanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity home = StartApp.launch(server);
        ChatsSync.sync(app);
        View banner = null;
        for (int i = 0; i < 900 && banner == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            banner = home.findViewById(R.id.instabug_notification_layout);
        }
        assertNotNull(banner);
        shadowOf(app).clearNextStartedActivities();
        assertTrue(banner.findViewById(R.id.dismissButton).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.findViewById(R.id.instabug_notification_layout));
        assertNull(ViewRef.getInstance().pendingNotification);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
