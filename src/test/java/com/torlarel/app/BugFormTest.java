package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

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
import ui.prompt.PromptOption;

/**
 * The prompt's "Report a bug" opens the bug form (ReportingPresenter, process 162) with
 * the identified user's e-mail; send checks the fields and posts the report to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BugFormTest {

    private StandInServer server;
    private ReportingContainerActivity screen;

    @After
    public void stop() {
        BugFilter.cache.clear();
        SdkCoreHandlers.BUGS.clear();
        SdkCoreHandlers.BUG_UPLOADS.clear();
        SdkCoreHandlers.bugsRefusedFor = 0;
        if (server != null) {
            server.stop();
        }
    }

    /** From the started app: the prompt (Instabug.show), its "Report a bug", the form it opens. */
    private BugReportConfig openBugForm() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        assertTrue(StartApp.launch(server) instanceof NavigationBaseActivity);
        shadowOf(application).clearNextStartedActivities();

        Instabug.show();
        idle();
        // The screenshot the report starts from (what the SDK's capture hands the prompt).
        java.io.File screenshot = new java.io.File(application.getFilesDir(), "bug-screenshot.png");
        java.nio.file.Files.write(screenshot.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        Intent promptIntent = shadowOf(application).getNextStartedActivity();
        promptIntent.putExtra("screenshot_uri", android.net.Uri.fromFile(screenshot));
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class, promptIntent).setup().get();
        ListView options = prompt.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
        int bug = -1;
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if ("Report a bug".contentEquals(((PromptOption) options.getAdapter().getItem(i)).title)) {
                bug = i;
            }
        }
        options.performItemClick(null, bug, bug);
        Intent reporting = shadowOf(application).getNextStartedActivity();
        assertEquals(ReportingContainerActivity.class.getName(), reporting.getComponent().getClassName());
        screen = Robolectric.buildActivity(ReportingContainerActivity.class, reporting).setup().get();

        BugReportConfig form = null;
        for (int i = 0; i < 600 && (form == null || form.emailView.getText().length() == 0); i++) {
            idle();
            form = (BugReportConfig) screen.getSupportFragmentManager().findFragmentById(com.instabug.bug.R.id.instabug_fragment_container);
            Thread.sleep(50);
        }
        assertNotNull(form);
        return form;
    }

    @Test
    public void reportABugOpensTheFormWithTheEmailChecksItAndSendsTheReport() throws Exception {
        BugReportConfig form = openBugForm();
        assertEquals("Report a bug", ((android.widget.TextView) form.view.findViewById(com.instabug.bug.R.id.instabug_txt_report_header)).getText().toString());
        assertEquals("jordan@example.com", form.emailView.getText().toString());

        // The app's own texts for the SDK's messages (its French customisation).
        new app.support.InstabugBackgroundTask(6).run();
        idle();
        // An invalid e-mail: the app's text for it, nothing sent.
        form.emailView.setText("jordan@");
        form.descriptionEditText.setText("The deals tab stays blank");
        form.view.findViewById(com.instabug.bug.R.id.instabug_bugreporting_send).performClick();
        assertEquals("Oups ! L’email est invalide !, Retentez votre chance.", String.valueOf(form.emailView.getError()));
        // An empty description: the app's text for that.
        form.emailView.setText("jordan@example.com");
        form.descriptionEditText.setText("  ");
        form.view.findViewById(com.instabug.bug.R.id.instabug_bugreporting_send).performClick();
        assertEquals("Hey, écrivez-nous un message pour nous aider.", String.valueOf(form.descriptionEditText.getError()));
        assertFalse(screen.isFinishing());

        form.descriptionEditText.setText("The deals tab stays blank");
        form.view.findViewById(com.instabug.bug.R.id.instabug_bugreporting_send).performClick();
        model.Bug stored = (model.Bug) BugFilter.cache.get(0);
        long zips = stored.getAttachments().stream().filter(a -> ((app.telemetry.ThreadSample) a).type == model.AttachmentType.VISUAL_USER_STEPS).count();
        assertNull(com.instabug.bug.n_2.e().a);
        StandInServer.Request sent = awaitBug();
        com.google.gson.JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
        assertEquals("The deals tab stays blank", body.get("title").getAsString());
        // The screenshot (once: the prompt's, which the form does not add again), and the visual
        // steps' zip once the home screen's was taken.
        assertEquals(1 + zips, body.get("attachments_count").getAsInt());
        // The reporter's e-mail and the report's tag (its category); the stored bug keeps its type.
        assertEquals("jordan@example.com", body.get("email").getAsString());
        assertEquals("Report a problem", body.get("categories").getAsString());
        assertEquals("bug", stored.type);

        // The upload goes on with its logs, then its attachment (the screenshot), under its id.
        for (int i = 0; i < 300 && (SdkCoreHandlers.BUG_UPLOADS.size() < 2 || stored.status != model.BugStatus.SENT); i++) {
            Thread.sleep(100);
        }
        assertEquals("1 state_logs", SdkCoreHandlers.BUG_UPLOADS.get(0));
        assertTrue(SdkCoreHandlers.BUG_UPLOADS.get(1).startsWith("1 attachments "));
        assertEquals(model.BugStatus.SENT, stored.status);
    }

    @Test
    public void aSentReportShowsTheThanksScreenAndItsCloseEndsTheReport() throws Exception {
        BugReportConfig form = openBugForm();
        new app.support.InstabugBackgroundTask(6).run();
        form.descriptionEditText.setText("The deals tab stays blank");
        form.view.findViewById(com.instabug.bug.R.id.instabug_bugreporting_send).performClick();
        // Thanks first (for result 3940); the report's screen stays until it closes.
        assertFalse(screen.isFinishing());
        org.robolectric.shadows.ShadowActivity.IntentForResult thanksIntent = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(com.instabug.bug.view.InstabugThanksActivity.class.getName(), thanksIntent.intent.getComponent().getClassName());
        assertEquals(3940, thanksIntent.requestCode);
        com.instabug.bug.view.InstabugThanksActivity thanks = Robolectric.buildActivity(
                com.instabug.bug.view.InstabugThanksActivity.class, thanksIntent.intent).setup().get();
        android.widget.TextView message = (android.widget.TextView) ((android.view.ViewGroup) thanks.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("C’est dans la boîte !\nGrâce à vous, notre application s’améliore !", message.getText().toString());
        // It closes by itself after its time, with RESULT_OK; the report's screen follows.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(com.instabug.bug.view.InstabugThanksActivity.F0));
        assertTrue(thanks.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(thanks).getResultCode());
        shadowOf(screen).receiveResult(thanksIntent.intent, android.app.Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        awaitBug();
    }

    @Test
    public void aRefusedUploadKeepsTheReportAndHoldsUploadsForThePeriod() throws Exception {
        BugReportConfig form = openBugForm();
        SdkCoreHandlers.bugsRefusedFor = 120;
        form.descriptionEditText.setText("Coupons do not load");
        form.view.findViewById(com.instabug.bug.R.id.instabug_bugreporting_send).performClick();
        awaitBug();
        android.content.SharedPreferences limits = prefs.BugReportingPrefs.getPreferences();
        // The limit is stored before the report is marked (BundledCallback), so wait for both.
        for (int i = 0; i < 300 && (limits.getLong("bug_reporting_rate_limited_until", 0L) == 0L
                || ((model.Bug) BugFilter.cache.get(0)).connectionDelay == null); i++) {
            Thread.sleep(100);
        }
        // Blocked for the period the stand-in named; the report stays cached, still to be sent.
        long until = limits.getLong("bug_reporting_rate_limited_until", 0L);
        assertTrue(until > System.currentTimeMillis() + 100_000L);
        model.Bug kept = (model.Bug) BugFilter.cache.get(0);
        assertEquals(model.BugStatus.READY_TO_BE_SENT, kept.status);
        assertNotNull(kept.connectionDelay);
        // The next sync skips it while the limit holds: no second POST /bugs.
        int posts = server.received.size();
        new app.chat.sync.Callback(17).run();
        Thread.sleep(1000);
        for (int i = posts; i < server.received.size(); i++) {
            assertFalse(server.received.get(i).path.endsWith("/bugs"));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StandInServer.Request awaitBug() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (StandInServer.Request r : server.received) {
                if (r.method.equals("POST") && r.path.equals(SdkCoreHandlers.PREFIX + "/bugs")) {
                    return r;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no bug report reached the stand-in; it received " + server.received.size() + " requests");
    }
}
