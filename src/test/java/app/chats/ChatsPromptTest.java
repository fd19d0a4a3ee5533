package app.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.chat.ui.ChatActivity;
import com.instabug.library.Instabug;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.StandInServer;

/**
 * The prompt's chats option: once the SDK holds the stand-in's chat (synced), the prompt
 * shows the chats icon with the unread count, and the icon opens the chats list; the listed
 * options still open their own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatsPromptTest {
    private StandInServer server;
    private FeatureState replies;

    @Before
    public void noChatsYet() {
        // Replies on, as the SDK starts them (an earlier test's locale setup may have turned them
        // off): the chats icon opens the list only while they are.
        replies = FeatureManager.getInstance().getFeatureState("REPLIES");
        FeatureManager.getInstance().setFeatureState("REPLIES", FeatureState.ENABLED);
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
        FeatureManager.getInstance().setFeatureState("REPLIES", replies);
    }

    @Test
    public void thePromptsChatsIconOpensTheChatsList() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        assertTrue(StartApp.launch(server) instanceof NavigationBaseActivity);
        ChatsSync.sync(application);
        // The sync runs on the SDK's JVM-wide "CHATS" executor, where an earlier test's request to
        // its stopped server may still wait out its 30 s read timeout.
        for (int i = 0; i < 900 && app.config.SdkConfig.getUnreadCount() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(2, app.config.SdkConfig.getUnreadCount());

        shadowOf(application).clearNextStartedActivities();
        Instabug.show();
        Intent started = shadowOf(application).getNextStartedActivity();
        assertNotNull(started);
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class, started).setup().get();
        View chats = prompt.findViewById(R.id.instabug_chats_list_icon_container);
        assertEquals(View.VISIBLE, chats.getVisibility());
        assertEquals("2", ((TextView) prompt.findViewById(R.id.instabug_notification_count)).getText().toString());

        assertTrue(chats.performClick());
        Intent opened = null;
        // The chats option opens the list from the SDK's IO thread (TypedDelegate.w).
        for (long end = System.currentTimeMillis() + 90_000; opened == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            opened = shadowOf(application).getNextStartedActivity();
            if (opened != null && !ChatActivity.class.getName().equals(opened.getComponent().getClassName())) {
                opened = null;
            }
            Thread.sleep(50);
        }
        assertNotNull(opened);
        assertEquals(160, opened.getIntExtra("chat_process", 0));
    }
    @Test
    public void withChatsThePromptsRequestAFeatureStillOpensFeatureRequests() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        assertTrue(StartApp.launch(server) instanceof NavigationBaseActivity);
        ChatsSync.sync(application);
        for (int i = 0; i < 900 && app.config.SdkConfig.getItems().isEmpty(); i++) {
            Thread.sleep(100);
        }
        shadowOf(application).clearNextStartedActivities();
        Instabug.show();
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        android.widget.ListView options = prompt.findViewById(com.instabug.library.R.id.instabug_prompt_options_list_view);
        int position = -1;
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if ("Request a feature".equals(((ui.prompt.PromptOption) options.getAdapter().getItem(i)).title)) {
                position = i;
            }
        }
        options.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals(com.instabug.featuresrequest.ui.FeaturesRequestActivity.class.getName(), opened.getComponent().getClassName());
    }
}
