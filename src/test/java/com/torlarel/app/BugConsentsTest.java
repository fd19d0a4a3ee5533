/*
 * Tests user consents on the bug form. The first test launches the app, adds a consent and opens
 * the prompt, then picks "Report a bug" and builds the reporting activity from the recorded
 * intent. It polls until the form fragment has its consent adapter and a filled email field. Then
 * it checks the row text, the attachment button's accessibility description, that send is enabled
 * only after the consent is checked, and the consent's action in the posted report. The second
 * test binds one row holder to two consents in turn.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.instabug.bug.BugReporting;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.userConsent.ConsentItem;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.Instabug;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.bugreport.BugReportConfig;
import app.bugs.BugFilter;
import bugreport.ui.ConsentListAdapter;
import server.SdkCoreHandlers;
import server.StandInServer;
import ui.prompt.PromptOption;

/**
 * User consents: a consent the app adds is listed on the bug form (AttachmentsLoader,
 * ConsentListAdapter); send waits for a mandatory one to be checked, and the checked consent's
 * action goes with the report (actionable_consents).
 */
@RunWith(RobolectricTestRunner.class)
public class BugConsentsTest {
    private StandInServer server;

    @After
    public void stop() {
        // The repository is cleared only when it has been set.
        if (app.util.SdkHelpers.consentRepository != null) {
            app.util.SdkHelpers.consentRepository.getConsentsMap().clear();
        }
        BugFilter.cache.clear();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void anAddedConsentIsListedMustBeCheckedAndGoesWithTheReport() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        BugReporting.addUserConsent("logs", "Drop my logs from this report", true, false, "drop_logs");
        // Intents recorded so far are cleared, so the next one read is the prompt's.
        shadowOf(application).clearNextStartedActivities();
        Instabug.show();
        shadowOf(Looper.getMainLooper()).idle();
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        ListView options = prompt.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
        // Every option is checked by title, and each one matching "Report a bug" is clicked,
        // passing its position as the id.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if ("Report a bug".contentEquals(((PromptOption) options.getAdapter().getItem(i)).title)) {
                options.performItemClick(null, i, i);
            }
        }
        ReportingContainerActivity screen = Robolectric.buildActivity(ReportingContainerActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        BugReportConfig form = null;
        // The fragment is looked up again on each pass. The loop waits until the form exists, the
        // consent list has an adapter and the email field has text, or 30 seconds pass.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end
                && (form == null || form.consentsRecycler.getAdapter() == null || form.emailView.getText().length() == 0); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            form = (BugReportConfig) screen.getSupportFragmentManager().findFragmentById(com.instabug.bug.R.id.instabug_fragment_container);
        }
        assertNotNull(form.consentsRecycler.getAdapter());
        RecyclerView list = form.consentsRecycler;
        // The list has no parent layout here, so it is measured and laid out at 1000 by 1000. That
        // creates the row views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("Drop my logs from this report", ((TextView) list.getChildAt(0).findViewById(com.instabug.bug.R.id.ibg_consent_text)).getText().toString());
        // TalkBack reads the add-attachment button by its description (AddAttachmentAccessibilityDelegate).
        assertEquals("Add attachment", String.valueOf(form.view.findViewById(com.instabug.bug.R.id.instabug_add_attachment)
                .createAccessibilityNodeInfo().getContentDescription()));
        android.view.View send = form.view.findViewById(com.instabug.bug.R.id.instabug_bugreporting_send);
        assertFalse(send.isEnabled());
        // The click goes to the row's clickable container, not the checkbox, and it both checks
        // the box and enables send.
        list.getChildAt(0).findViewById(com.instabug.bug.R.id.ibg_consent_clickable_container).performClick();
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(com.instabug.bug.R.id.ibg_consent_checkbox)).isChecked());
        assertTrue(send.isEnabled());

        form.descriptionEditText.setText("The deals tab stays blank");
        send.performClick();
        // Every received request is scanned each 100 ms. The test returns at the first POST to the
        // bugs path, and throws only once 30 seconds pass.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            for (StandInServer.Request r : server.received) {
                if (r.method.equals("POST") && r.path.equals(SdkCoreHandlers.PREFIX + "/bugs")) {
                    // actionable_consents holds the array as a JSON string, so getAsString gives
                    // the array text "["drop_logs"]".
                    assertEquals("[\"drop_logs\"]", JsonParser.parseString(r.body).getAsJsonObject().get("actionable_consents").getAsString());
                    return;
                }
            }
        }
        throw new AssertionError("no bug report reached the stand-in");
    }

    @Test
    public void aRowBoundToAnotherConsentLeavesTheFirstAsItWas() {
        ConsentItem first = new ConsentItem("logs", "Drop my logs", false, true, null);
        ConsentItem second = new ConsentItem("video", "Drop my video", false, false, null);
        ConsentListAdapter adapter = new ConsentListAdapter(List.of(first, second), null);
        // A FrameLayout parent supplies the context the row is created with. The same holder is
        // then bound to position 0 and afterwards to position 1.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // Rebinding the holder to the second consent must leave the first consent's checked value
        // as it was.
        assertTrue("the first consent stays checked", first.checked);
    }
}
