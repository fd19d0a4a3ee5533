/*
 * Checks that a bug report sent through the SDK's prompt and reporting form carries the home
 * screen's recorded steps and its screenshot zip. The test launches the app against a local server
 * and waits until a steps file exists. It opens the prompt with Instabug.show, picks the first
 * option, then fills in and sends the form, building each started activity with Robolectric.
 * SdkCoreHandlers keep the posted state logs and upload names in static lists, which the test
 * polls and reads. stop clears those lists and BugFilter's cache so each run starts empty.
 */
package com.torlarel.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.Instabug;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bugreport.BugReportConfig;
import app.bugs.BugFilter;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * A bug report carries the repro steps recorded since the start (tasks.StepsExecTask's
 * snapshot of the steps tracker) to the stand-in, as its state logs' user_steps, and the screenshot
 * of each screen shown (its visual step) in its visual_user_steps zip.
 */
@RunWith(RobolectricTestRunner.class)
public class ReproStepsTest {

    private StandInServer server;

    /**
     * These collections are reached statically, so without clearing them a later test would read
     * this test's state logs and uploads first.
     */
    @After
    public void stop() {
        BugFilter.cache.clear();
        SdkCoreHandlers.BUG_STATE_LOGS.clear();
        SdkCoreHandlers.BUG_UPLOADS.clear();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aReportSendsTheStepsOfTheScreensShownSinceTheStart() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // A new process has recorded no steps yet (the tracker is JVM-wide).
        app.providers.PrefsFactory.getStepsTracker().clear();
        server = new StandInServer(StandInServer.defaultDataFile());
        assertTrue(StartApp.launch(server) instanceof NavigationBaseActivity);
        // Drops activities started during launch so the next started activity read below is the
        // prompt.
        shadowOf(application).clearNextStartedActivities();
        // The home screen's screenshot is taken in the background once it shows.
        for (long end = System.currentTimeMillis() + 30_000; app.providers.PrefsFactory.getInstance().getStepsFile() == null
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Instabug.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities without running them, so the prompt is built from
        // its intent and taken through setup.
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        ListView options = prompt.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
        // Clicking the first option starts the reporting activity, which is built the same way.
        options.performItemClick(null, 0, 0);
        ReportingContainerActivity screen = Robolectric.buildActivity(ReportingContainerActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        BugReportConfig form = null;
        // The form fragment can be attached after setup, so the container is polled for up to 600
        // rounds of 100 ms idle and 50 ms sleep.
        for (int i = 0; i < 600 && form == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            form = (BugReportConfig) screen.getSupportFragmentManager().findFragmentById(com.instabug.bug.R.id.instabug_fragment_container);
            Thread.sleep(50);
        }
        form.descriptionEditText.setText("The deals tab stays blank");
        form.view.findViewById(com.instabug.bug.R.id.instabug_bugreporting_send).performClick();
        // This wait does not idle the main looper, so the send must complete without further
        // main-thread work; 600 rounds of 50 ms give about 30 s.
        for (int i = 0; i < 600 && SdkCoreHandlers.BUG_STATE_LOGS.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The first state log is a JSON object whose user_steps value is a string, and that string
        // is parsed again as the array of steps.
        JsonArray steps = JsonParser.parseString(JsonParser.parseString(SdkCoreHandlers.BUG_STATE_LOGS.get(0))
                .getAsJsonObject().get("user_steps").getAsString()).getAsJsonArray();
        boolean home = false;
        boolean homeShot = false;
        // A step's name or screen_name is read only after its event matches, since && stops at the
        // first false test; the visual step must also have a screenshot_id.
        for (JsonElement step : steps) {
            home |= "ACTIVITY_RESUMED".equals(step.getAsJsonObject().get("event").getAsString())
                    && "NavigationBaseActivity".equals(step.getAsJsonObject().get("name").getAsString());
            homeShot |= "VISUAL_STEP".equals(step.getAsJsonObject().get("event").getAsString())
                    && "NavigationBaseActivity".equals(step.getAsJsonObject().get("screen_name").getAsString())
                    && step.getAsJsonObject().has("screenshot_id");
        }
        // The message prints every recorded step, showing what was sent when no step matches.
        assertTrue(steps.toString(), home);
        assertTrue(steps.toString(), homeShot);
        // The screenshots go with the report as its visual user steps zip.
        for (long end = System.currentTimeMillis() + 30_000; SdkCoreHandlers.BUG_UPLOADS.stream().noneMatch(u -> u.contains(" visual_user_steps_"))
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        // Upload names are plain strings, matched on the " visual_user_steps_" substring with its
        // leading space; the message lists every upload if the zip never arrived within the 30 s
        // wait above.
        assertTrue(SdkCoreHandlers.BUG_UPLOADS.toString(), SdkCoreHandlers.BUG_UPLOADS.stream().anyMatch(u -> u.contains(" visual_user_steps_")));
    }
}
