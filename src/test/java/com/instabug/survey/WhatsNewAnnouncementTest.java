/*
 * Checks that a "what's new" announcement fetched from the local server is shown and answered.
 * Before the fetch, the test sets three things: the package's update time, the SDK's last-fetch
 * preference, and the ActivityManager's top task. It then calls fetchAnnouncements and builds
 * AnnouncementActivity from the intent it started. It reads every visible text through a recursive
 * walk of the view tree and clicks "Got it". Finally it waits for the stored answer, the sent
 * response and the screen finishing.
 */
package com.instabug.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import announcement.AnnouncementStorage;
import server.StandInServer;
import server.SurveyHandlers;
import survey.announcements.AnnouncementManager;

/**
 * The "what's new" announcement (type 100, stubs/server/surveys-whatsnew.json), for an
 * app just updated to the version it targets: fetched from the stand-in, AnnouncementRouter shows its summary with each new feature listed; "Got it"
 * answers it (stored, to be sent) and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewAnnouncementTest {
    private StandInServer server;

    @After
    public void stop() {
        System.clearProperty("standin.surveys");
        // Announcement 4301 is deleted from storage so it is gone once the test ends.
        AnnouncementStorage.delete(4301L);
        SurveyHandlers.RESPONSES.clear();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theWhatsNewSummaryListsTheNewFeaturesAndGotItAnswersIt() throws Exception {
        System.setProperty("standin.surveys", "stubs/server/surveys-whatsnew.json");
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity home = StartApp.launch(server);
        assertTrue(home instanceof NavigationBaseActivity);
        Application app = RuntimeEnvironment.getApplication();
        // Intents recorded during launch are cleared, so the next started activity read later is
        // the announcement's intent and not the home screen's.
        shadowOf(app).clearNextStartedActivities();
        // The app was just updated to the version the announcement targets (42.00.05).
        android.content.pm.PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // 86_400_000 ms is 24 hours, so the last update falls one day after the first install.
        installed.lastUpdateTime = installed.firstInstallTime + 86_400_000L;
        // The SDK's features were fetched (announcements follow them); the home screen is on top.
        app.getSharedPreferences("instabug", android.content.Context.MODE_PRIVATE).edit()
                .putLong("LAST_FETCHED_AT", System.currentTimeMillis()).commit();
        // The ActivityManager is made to report a single task whose top activity is the launched
        // home screen.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = home.getComponentName();
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(List.of(task));

        AnnouncementManager.getInstance(app).fetchAnnouncements("en");
        Intent shown = null;
        // Each pass sleeps first, because the fetch runs off the test thread. It then runs the
        // looper's work and takes the next recorded intent.
        for (long end = System.currentTimeMillis() + 30_000; shown == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(shown);
        assertEquals(AnnouncementActivity.class.getName(), shown.getComponent().getClassName());
        AnnouncementActivity screen = Robolectric.buildActivity(AnnouncementActivity.class, shown).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Only views that are shown are collected, so hidden texts do not count toward the checks
        // below.
        List<String> texts = texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("What's new in Torlarel", "Pay with points",
                "Use your points at the register.", "Car wash plans", "Wash as often as you like.", "Got it")));
        // indexOf gives the position of the first match, so this checks the two features appear in
        // list order. Both are already known to be present.
        assertTrue(texts.indexOf("Pay with points") < texts.indexOf("Car wash plans"));

        find(screen.getWindow().getDecorView(), "Got it").performClick();
        // The announcement is read from storage again on each pass, so the check sees the answer
        // once it has been saved.
        for (long end = System.currentTimeMillis() + 30_000; !AnnouncementStorage.getById(4301L).response.answered
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(AnnouncementStorage.getById(4301L).response.answered);
        // The answer goes out now, not at the next start.
        for (long end = System.currentTimeMillis() + 30_000; SurveyHandlers.RESPONSES.stream().noneMatch(r -> r.startsWith("4301 "))
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        // Any response for 4301 passes, as long as its text contains "answered":true.
        assertTrue(SurveyHandlers.RESPONSES.stream().anyMatch(r -> r.startsWith("4301 ") && r.contains("\"answered\":true")));
        // Two seconds of looper time let the screen's close run, and that close is checked through
        // isFinishing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown is true only when this view and all its ancestors are visible.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first, visiting a parent before its children, so texts come out in
            // on-screen tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static View find(View view, String text) {
        // contentEquals compares against the CharSequence without converting it. Unlike texts(),
        // this check ignores visibility.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The first match in depth-first order is returned, and the method gives null when
                // no TextView holds the text.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
