package survey.announcements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import announcement.AnnouncementStorage;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Issue 11, announcements: after the app's start (the SDK's features fetched, as LAST_FETCHED_AT
 * records), AnnouncementManager fetches the announcements from the stand-in and stores them; a
 * second fetch within 10 s does not reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementFetchTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void announcementsAreFetchedAtMostOncePerTenSeconds() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        FeatureManager.getInstance().setState("ANNOUNCEMENTS", FeatureState.ENABLED);
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity shown = StartApp.launch(server);
        assertTrue(shown instanceof NavigationBaseActivity);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("instabug", Context.MODE_PRIVATE).edit()
                .putLong("LAST_FETCHED_AT", System.currentTimeMillis()).commit();
        SdkCoreHandlers.ANNOUNCEMENT_FETCHES.clear();

        AnnouncementManager manager = AnnouncementManager.getInstance(app);
        manager.fetchAnnouncements("en");
        long end = System.currentTimeMillis() + 10_000;
        while ((SdkCoreHandlers.ANNOUNCEMENT_FETCHES.isEmpty() || manager.isFetching) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals(1, SdkCoreHandlers.ANNOUNCEMENT_FETCHES.size());
        assertEquals("en", SdkCoreHandlers.ANNOUNCEMENT_FETCHES.get(0));
        assertFalse(manager.isFetching);
        assertEquals("What's new", AnnouncementStorage.getById(7001).title);

        manager.fetchAnnouncements("en");
        Thread.sleep(500);
        assertEquals(1, SdkCoreHandlers.ANNOUNCEMENT_FETCHES.size());
    }
}
