/*
 * Writes ib_terminations_in_foreground into the "instabug" shared preferences and resets the
 * last-prompt time, then launches the app so the proactive reporting prompt opens. The test checks
 * the prompt's title and that a second show within the gap starts no new prompt. It then checks
 * that the yes button leads to a ReportingContainerActivity holding a
 * FrustratingExperienceFragment. Finally it fills in and sends the form, then polls the server's
 * request log for a POST to the bugs path whose title is the typed description. The await helper
 * finds each activity either among the resumed ones or by building it from the next started
 * intent.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.instabug.bug.proactivereporting.ui.ProactiveReportingDialogActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import app.bugs.BugFilter;
import app.ui.frustration.FrustratingExperienceFragment;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Proactive reporting: the previous run was closed while in front and the app is opened
 * again (a force restart, found by the terminations handler); the prompt shows, its yes opens the
 * frustrating-experience form (process 164), whose send reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FrustrationReportTest {
    private StandInServer server;

    @After
    public void stop() {
        // BugFilter.cache is static and would otherwise carry over into later tests in the same
        // JVM.
        BugFilter.cache.clear();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aForceRestartShowsThePromptWhoseYesOpensTheFormThatSends() throws Exception {
        // commit writes synchronously, so the flag is stored before the launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("instabug", 0).edit()
                .putBoolean("ib_terminations_in_foreground", true).commit();
        // No prompt yet in the gap between prompts (an earlier test's may be kept JVM-wide).
        modal.ModalSettings.lastModalTime.setValue(modal.ModalSettings.properties[4], 0L);
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);

        ProactiveReportingDialogActivity prompt = (ProactiveReportingDialogActivity) await(ProactiveReportingDialogActivity.class);
        // The title is read as the first child of the yes button's parent, found by the library's
        // own view ID.
        assertEquals("Something went wrong?", ((TextView) ((android.view.ViewGroup) prompt.findViewById(
                com.instabug.bug.R.id.ibg_proactive_reporting_yes).getParent()).getChildAt(0)).getText().toString());
        // Another detection within the gap between prompts shows none.
        ProactiveReportingDialogActivity.show(prompt, "Force restarts");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // peekNextStartedActivity leaves the intent queued for await; the check passes if nothing
        // or some other activity was started.
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(again == null || !again.getComponent().getClassName().equals(ProactiveReportingDialogActivity.class.getName()));
        // The yes click starts the reporting screen, which await builds from its intent.
        prompt.findViewById(com.instabug.bug.R.id.ibg_proactive_reporting_yes).performClick();
        ReportingContainerActivity screen = (ReportingContainerActivity) await(ReportingContainerActivity.class);
        FrustratingExperienceFragment form = null;
        // The form is attached to instabug_fragment_container later, so it is polled for up to 30
        // seconds.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && form == null; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            form = (FrustratingExperienceFragment) screen.getSupportFragmentManager().findFragmentById(com.instabug.bug.R.id.instabug_fragment_container);
        }
        assertNotNull(form);
        assertEquals("Frustrating experience", ((TextView) form.view.findViewById(com.instabug.bug.R.id.instabug_txt_report_header)).getText().toString());
        // Checks the report type read through com.instabug.bug.n_2.e().a as well as the header's
        // text.
        assertEquals("Frustrating experience", com.instabug.bug.n_2.e().a.type);

        // The email and description are typed straight into the form's fields; the POST body below
        // must carry the description as its title.
        form.emailView.setText("jordan@example.com");
        form.descriptionEditText.setText("The app froze on the deals tab");
        form.view.findViewById(com.instabug.bug.R.id.instabug_bugreporting_send).performClick();
        // Polls the request log for up to 30 seconds. The first matching POST ends the test
        // through return, and leaving the loop reaches the error below.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            for (StandInServer.Request r : server.received) {
                if (r.method.equals("POST") && r.path.equals(SdkCoreHandlers.PREFIX + "/bugs")) {
                    // The body is parsed as JSON and its title compared, so a matching POST with
                    // another title fails at once instead of waiting.
                    assertEquals("The app froze on the deals tab", JsonParser.parseString(r.body).getAsJsonObject().get("title").getAsString());
                    return;
                }
            }
        }
        throw new AssertionError("no bug report reached the stand-in");
    }

    /** The activity of that type, resumed by this test's launch or started since (then built here). */
    private static Activity await(Class<? extends Activity> type) throws Exception {
        // Waits up to 60 seconds of wall time, longer than the other polls in these tests.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                // Resumed activities come from the test runner's lifecycle registry; the
                // application check skips any tied to another application instance.
                if (type.isInstance(a) && a.getApplication() == RuntimeEnvironment.getApplication()) {
                    return a;
                }
            }
            // getNextStartedActivity removes the intent from the queue, so intents for other types
            // are discarded as the loop turns.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                // Robolectric does not launch started activities on its own, so the matching
                // intent is built into a real activity and taken through setup to resumed.
                return Robolectric.buildActivity(type, next).setup().get();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " showed");
    }
}
