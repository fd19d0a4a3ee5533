/*
 * Checks that a screenshot reaches the bug report opened from the prompt, whether the user took it
 * or the SDK captured it after a shake. The first test switches invocation to screenshots and
 * announces a new media-store image to the registered observers through SdkInvocationTest's
 * MediaImages provider. It then follows the prompt to the report form. The second test feeds two
 * accelerometer readings and checks the captured file. Both poll started activities for up to 300
 * rounds of looper idle plus 100 ms sleep, about 30 s, and stop resets invocation to the shake and
 * refreshes the registry for the tests that follow.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import ui.prompt.PromptOption;

/**
 * A screenshot the user takes opens the prompt with it, and the report picked there
 * ("Report a bug") starts with that screenshot attached (its main screenshot); other invocations
 * (a shake) capture the screen in front for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotReportTest {

    private StandInServer server;

    @After
    public void stop() {
        com.instabug.bug.n_2.e().clear();
        settings.InvocationSettings.getInstance().setInvocationEvents(events.InvocationEvent.SHAKE);
        invocation.FeatureRegistry.getInstance().refresh();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theScreenshotTheUserTookIsAttachedToTheBugReport() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        // The new invocation events take effect once the registry refreshes and rebuilds its
        // invokers.
        settings.InvocationSettings.getInstance().setInvocationEvents(events.InvocationEvent.SCREENSHOT);
        invocation.FeatureRegistry.getInstance().refresh();
        // Clears activities started during launch so the next started one is the prompt.
        shadowOf(application).clearNextStartedActivities();

        // The system's screenshot lands in the media store (inserted, then completed).
        Robolectric.setupContentProvider(SdkInvocationTest.MediaImages.class, "media");
        // Row id 31 is the only id for which MediaImages returns an image row.
        Uri row = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 31);
        // Every observer registered on the images URI receives both notifications for the same
        // row, one flag at a time.
        for (int flags : new int[] {android.content.ContentResolver.NOTIFY_INSERT, android.content.ContentResolver.NOTIFY_UPDATE}) {
            for (android.database.ContentObserver observer : shadowOf(application.getContentResolver())
                    .getContentObservers(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                observer.dispatchChange(false, java.util.Collections.singletonList(row), flags);
            }
        }
        Intent started = null;
        for (int i = 0; i < 300 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(application).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull(started);
        assertEquals(InstabugDialogActivity.class.getName(), started.getComponent().getClassName());

        // The prompt's "Report a bug": the report starts with the screenshot as its main one.
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class, started).setup().get();
        ListView options = prompt.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
        // Looks the option up by its title, keeping the last match, so the test does not depend on
        // the prompt's option order.
        int bug = -1;
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if ("Report a bug".contentEquals(((PromptOption) options.getAdapter().getItem(i)).title)) {
                bug = i;
            }
        }
        options.performItemClick(null, bug, bug);
        report.BugReport report = com.instabug.bug.n_2.e().a;
        assertNotNull(report);
        // Exactly one attachment, whose uri ends with the file name MediaImages gives row 31.
        assertEquals(1, report.getAttachments().size());
        assertTrue(String.valueOf(report.getAttachments().get(0).uri),
                String.valueOf(report.getAttachments().get(0).uri).endsWith("Screenshot_20261214-111500.png"));
        assertTrue(report.L.endsWith("Screenshot_20261214-111500.png"));
        Intent form = null;
        // Drains every started activity and keeps the last reporting form among them.
        for (Intent next = shadowOf(application).getNextStartedActivity(); next != null; next = shadowOf(application).getNextStartedActivity()) {
            if (ReportingContainerActivity.class.getName().equals(next.getComponent().getClassName())) {
                form = next;
            }
        }
        assertNotNull(form);
        // The form's process extra must be 162; 0 is what getIntExtra returns when the extra is
        // missing.
        assertEquals(162, form.getIntExtra("com.instabug.library.process", 0));
    }
    @Test
    public void aShakeOpensThePromptWithTheScreenInFrontCapturedForTheReport() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // An accelerometer is added to the shadow sensor manager so a shake listener has a sensor
        // to register with.
        android.hardware.SensorManager manager = (android.hardware.SensorManager) application.getSystemService(android.content.Context.SENSOR_SERVICE);
        android.hardware.Sensor accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
        shadowOf(manager).addSensor(accelerometer);
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        shadowOf(application).clearNextStartedActivities();

        // A resting reading, then 20.5 on the x axis 100 ms later (timestamps of 1,000,000,000 and
        // 1,100,000,000 ns, picked by whether x is 0), each sent to every registered listener.
        for (float[] values : new float[][] {{0f, 0f, 0f}, {20.5f, 0f, 0f}}) {
            shadowOf(manager).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(values[0] == 0f ? 1_000_000_000L : 1_100_000_000L).setValues(values).build());
        }
        // The SDK captures the home screen first; the prompt opens with that screenshot.
        Intent started = null;
        for (int i = 0; i < 300 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(application).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull(started);
        // The prompt intent carries the captured screenshot's uri in its screenshot_uri extra.
        Uri screenshot = started.getParcelableExtra("screenshot_uri");
        assertNotNull(screenshot);
        java.io.File file = new java.io.File(screenshot.getPath());
        // The file must sit in a directory named instabug_screenshots and hold data, so the screen
        // was actually written out.
        assertTrue(file.getPath(), file.getParentFile().getName().equals("instabug_screenshots") && file.length() > 0);

        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class, started).setup().get();
        ListView options = prompt.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
        // Clicks the first option; the report it starts must hold the shake's screenshot, by file
        // path, as its only attachment.
        options.performItemClick(null, 0, 0);
        report.BugReport report = com.instabug.bug.n_2.e().a;
        assertEquals(1, report.getAttachments().size());
        assertEquals(screenshot.getPath(), report.getAttachments().get(0).uri);
    }
}
