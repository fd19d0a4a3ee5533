package com.instabug.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import announcement.AnnouncementStorage;
import app.settings.AnnouncementSettings;
import server.StandInServer;
import survey.announcements.AnnouncementManager;

/**
 * Announcements: AnnouncementManager fetches the stand-in's announcements (at most once
 * per 10 s), stores them in announcement_table, shows the first one AnnouncementValidator lets
 * through (the one for 1000+ sessions is held back) in AnnouncementActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementFlowTest {
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private long announcementFetches() {
        return server.received.stream().filter(r -> r.path.endsWith("/announcements/v2")).count();
    }

    private static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView && view.isShown()) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void theTargetedAnnouncementIsFetchedStoredAndShown() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity home = StartApp.launch(server);
        assertTrue(home instanceof NavigationBaseActivity);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();

        // The SDK's features fetch (MultiTypeHandler kind 2) notes its time; announcements are
        // fetched only after it.
        app.getSharedPreferences("instabug", android.content.Context.MODE_PRIVATE).edit()
                .putLong("LAST_FETCHED_AT", System.currentTimeMillis()).commit();
        // The device's task list has the app's task with the home screen on top.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = home.getComponentName();
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.List.of(task));
        AnnouncementManager manager = AnnouncementManager.getInstance(app);
        manager.fetchAnnouncements("en");
        Intent shown = null;
        long deadline = System.currentTimeMillis() + 30_000;
        while (shown == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(1, announcementFetches());
        assertEquals(2, AnnouncementStorage.getAll().size());
        assertNotNull(shown);
        assertEquals(AnnouncementActivity.class.getName(), shown.getComponent().getClassName());
        // The validator held back the announcement for 1000+ sessions; the other one shows.
        AnnouncementActivity screen = Robolectric.buildActivity(AnnouncementActivity.class, shown).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(screen.getWindow().getDecorView()).toString(),
                texts(screen.getWindow().getDecorView()).contains("Scan at the pump"));
        // Its container takes 88% of a phone's height in portrait (the screen's presenter sets it).
        android.graphics.Point size = new android.graphics.Point();
        screen.getWindowManager().getDefaultDisplay().getSize(size);
        assertEquals(size.y * 88 / 100, screen.H0.getLayoutParams().height);

        // Within 10 s the stored announcements are used again, with no new fetch.
        manager.fetchAnnouncements("en");
        Thread.sleep(500);
        assertEquals(1, announcementFetches());
        // Once the last fetch is more than 10 s old, the next one reaches the server again.
        AnnouncementSettings.getInstance().editor.putLong("announcements_last_fetch_time", System.currentTimeMillis() - 10_001L).commit();
        manager.fetchAnnouncements("en");
        for (long end = System.currentTimeMillis() + 30_000; announcementFetches() < 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        assertEquals(2, announcementFetches());
    }
}
