package app.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.StandInServer;

/**
 * Chats in the background: the SDK the application builds fetches its features, and the
 * chats plugin, told of that fetch, syncs the chats (nothing opens the chats list): the team's
 * chat is in the SDK's store with its unread count, and the replies notification is prepared with
 * the team's latest message, shown once an activity of the app resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatsStartSyncTest {
    /** The SDK's server, up and named before the application (and the SDK in it) is created. */
    private static StandInServer sdkServer;
    private static FeatureState replies;
    private static FeatureState messaging;

    @BeforeClass
    public static void serverAtProcessStart() throws Exception {
        kc.a_2.c();
        // An earlier test's chat screen, never stopped, stays a listener of the JVM-wide cache and marks the synced messages read.
        kc.a_2.memory().listeners.clear();
        // The JVM-wide banner holds back while an earlier test's keyboard was seen open.
        app.replies.ViewRef.getInstance().isKeyboardOpen = false;
        // Nor may an earlier test's banner still count as showing.
        app.replies.ViewRef.getInstance().refresh();
        // Replies on, as the SDK starts them (an earlier run's locale setup may have turned them off).
        replies = FeatureManager.getInstance().getFeatureState("REPLIES");
        messaging = FeatureManager.getInstance().getFeatureState("IN_APP_MESSAGING");
        FeatureManager.getInstance().setFeatureState("REPLIES", FeatureState.ENABLED);
        FeatureManager.getInstance().setFeatureState("IN_APP_MESSAGING", FeatureState.ENABLED);
        sdkServer = new StandInServer(StandInServer.defaultDataFile());
        sdkServer.start(0);
        System.setProperty("instabug.baseUrl", sdkServer.baseUrl().replace("/v2/", ""));
    }

    @AfterClass
    public static void stop() {
        sdkServer.stop();
        FeatureManager.getInstance().setFeatureState("REPLIES", replies);
        FeatureManager.getInstance().setFeatureState("IN_APP_MESSAGING", messaging);
        // The SDK's chats stay in memory for the rest of the run otherwise.
        kc.a_2.c();
        registry.ListenerRegistry.getInstance().listeners.clear();
        app.replies.ViewRef.getInstance().refresh();
    }

    @Test
    public void theStartSyncsTheChatsInTheBackground() throws Exception {
        // The sync runs on the SDK's JVM-wide "CHATS" executor, where an earlier test's request to
        // its stopped server may still wait out its 30 s read timeout.
        long deadline = System.currentTimeMillis() + 90_000;
        while (app.config.SdkConfig.getItems().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertEquals(1, sdkServer.received.stream().filter(r -> r.path.endsWith("/chats/sync")).count());
        assertEquals(1, app.config.SdkConfig.getItems().size());
        assertEquals(2, app.config.SdkConfig.getUnreadCount());
        // No chat screen was open: the replies notification tells of the team's latest message.
        assertNotNull(app.replies.ViewRef.getInstance().pendingNotification);
        assertEquals("Here is where the code goes:", app.replies.ViewRef.getInstance().pendingNotification.primary);

        StandInServer appServer = new StandInServer(StandInServer.defaultDataFile());
        try {
            android.app.Activity home = StartApp.launch(appServer);
            assertTrue(home instanceof NavigationBaseActivity);
            // Once an activity of the app resumes (the splash or the home screen, as the start's
            // timing goes), the notification prepared before it shows there.
            for (int i = 0; i < 300 && !app.replies.ViewRef.getInstance().isShowing; i++) {
                Thread.sleep(100);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            assertTrue(app.replies.ViewRef.getInstance().isShowing);
        } finally {
            appServer.stop();
        }
    }
}
