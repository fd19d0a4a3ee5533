package com.instabug.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import announcement.AnnouncementStorage;
import app.utils.BitmapUtils;
import server.StandInServer;

/**
 * The surveys' and announcements' fetch from the app's start: the SDK the application
 * builds fetches its features, and the surveys plugin, told of that fetch, fetches the surveys and
 * the announcements from the same server into their stores (nothing in the test calls a fetch).
 */
@RunWith(RobolectricTestRunner.class)
public class StartFetchTest {
    /** The SDK's server, up and named before the application (and the SDK in it) is created. */
    private static StandInServer sdkServer;
    private StandInServer appServer;

    @BeforeClass
    public static void serverAtProcessStart() throws Exception {
        sdkServer = new StandInServer(StandInServer.defaultDataFile());
        sdkServer.start(0);
        System.setProperty("instabug.baseUrl", sdkServer.baseUrl().replace("/v2/", ""));
    }

    @AfterClass
    public static void stop() {
        sdkServer.stop();
        // The start synced the SDK's chats too (the chats plugin follows the features fetch).
        kc.a_2.c();
        app.replies.ViewRef.getInstance().refresh();
    }

    private static long requests(String pathEnd) {
        return sdkServer.received.stream().filter(r -> r.path.endsWith(pathEnd)).count();
    }

    @Test
    public void theStartFetchesSurveysAndAnnouncements() throws Exception {
        // The application (built before the test) fetched the features at once; the rest follows.
        long deadline = System.currentTimeMillis() + 30_000;
        while ((requests("/surveys/v8") == 0 || requests("/announcements/v2") == 0)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        // Their answers are stored as they come.
        while ((BitmapUtils.surveys.isEmpty() || AnnouncementStorage.getAll().size() < 2)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        assertEquals(1, requests("/features"));
        assertEquals(1, requests("/surveys/v8"));
        assertEquals(1, requests("/announcements/v2"));
        assertEquals(3101L, BitmapUtils.surveys.get(0).id);
        assertEquals(2, AnnouncementStorage.getAll().size());
        // The app goes on to its home screen.
        appServer = new StandInServer(StandInServer.defaultDataFile());
        try {
            Activity home = StartApp.launch(appServer);
            assertTrue(home instanceof NavigationBaseActivity);
        } finally {
            appServer.stop();
        }
    }
}
