/*
 * Drives the bug-reporting SDK end to end against a StandInServer started through StartApp.launch,
 * and checks what reaches the server's bug path. One test puts a report marked ready to send into
 * BugFilter.cache and runs the SDK's task for waiting reports. The other shakes the emulated
 * accelerometer, picks the first prompt option and sends the report. Both wait on the server's
 * received list through awaitBug, which polls for about 30 seconds. BugFilter.cache and
 * SdkCoreHandlers.BUGS are static and outlive a test, so stop clears them and shuts the server
 * down after each test.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.bugs.BugFilter;
import model.Bug;
import model.BugStatus;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * The SDK's requests go where its raw instabug_config resource points (network.ApiUrls),
 * which is the stand-in on this machine, and a bug report is sent there (POST /bugs).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkReportSendTest {

    /**
     * Each test sets this before launching; it stays null if a test fails before creating it,
     * which stop checks for.
     */
    private StandInServer server;

    @After
    public void stop() {
        // Both stores are static, so clearing them keeps a report queued here from leaking into a
        // later test.
        BugFilter.cache.clear();
        SdkCoreHandlers.BUGS.clear();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theSdkUploadOfAWaitingReportReachesTheStandInWhereTheConfigPoints() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        assertTrue(StartApp.launch(server) instanceof NavigationBaseActivity);
        Bug waiting = new Bug("local-1", "Checkout button does nothing");
        // This status marks the report as waiting, and the loop further down watches the same
        // object until it reaches SENT.
        waiting.status = BugStatus.READY_TO_BE_SENT;
        BugFilter.cache.add(waiting);

        // The SDK's task for reports waiting to be sent starts the upload job (POST /bugs).
        new app.chat.sync.Callback(17).run();

        // This blocks until the POST arrives, or fails after about 30 seconds; the title checked
        // next is the one given to the Bug above.
        StandInServer.Request bug = awaitBug();
        assertEquals("Checkout button does nothing", JsonParser.parseString(bug.body).getAsJsonObject().get("title").getAsString());
        assertNotNull(bug.header("IBG-APP-TOKEN"));
        // The server's answer reached the report: it goes on to its logs and is sent.
        for (int i = 0; i < 300 && waiting.status != BugStatus.SENT; i++) {
            // 300 sleeps of 100 ms give the upload about 30 seconds to update the same Bug
            // instance held in the cache.
            Thread.sleep(100);
        }
        assertEquals(BugStatus.SENT, waiting.status);
    }

    @Test
    public void aShakeThenReportABugThenSendPostsTheBugToTheStandIn() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) application.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        server = new StandInServer(StandInServer.defaultDataFile());
        assertTrue(StartApp.launch(server) instanceof NavigationBaseActivity);
        shadowOf(application).clearNextStartedActivities();

        // A reading at rest, then one 100 ms later (timestamps are in nanoseconds) with 20.5 on
        // the x axis, gives the listeners a sudden jump between two samples.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setTimestamp(1_000_000_000L).setValues(new float[] {0f, 0f, 0f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setTimestamp(1_100_000_000L).setValues(new float[] {20.5f, 0f, 0f}).build());
        // The prompt opens once the SDK has captured the screen in front.
        Intent prompt = null;
        for (int i = 0; i < 300 && prompt == null; i++) {
            // Idling the main looper lets posted work run on each round; the loop stops at the
            // first started activity, or after about 30 seconds with prompt still null.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            prompt = shadowOf(application).getNextStartedActivity();
            Thread.sleep(100);
        }
        InstabugDialogActivity dialog = Robolectric.buildActivity(InstabugDialogActivity.class, prompt).setup().get();
        ListView options = dialog.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
        // Position 0 is the first prompt option, Report a bug; clicking it starts the reporting
        // activity that is read next.
        options.performItemClick(null, 0, 0);
        Intent reporting = shadowOf(application).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ReportingContainerActivity.class, reporting).setup().get();

        // What the user writes in the report, then send (BugFormTest sends through the form).
        com.instabug.bug.n_2.e().a.message = "The app froze on the deals tab";
        // The message set on the line above must come back as the posted bug's title, and the
        // field set there must read null once sending is done.
        com.instabug.bug.n_2.e().send(screen);

        JsonObject bug = JsonParser.parseString(awaitBug().body).getAsJsonObject();
        assertEquals("The app froze on the deals tab", bug.get("title").getAsString());
        // Only the presence of reported_at is checked, since its value depends on the clock.
        assertTrue(bug.has("reported_at"));
        assertEquals(null, com.instabug.bug.n_2.e().a);
    }

    /** The bug report the stand-in received at the SDK's path (https://<instabug-domain>/api/sdk/v3/bugs). */
    private StandInServer.Request awaitBug() throws InterruptedException {
        // Each round scans the whole received list, so a request that arrived before this call is
        // found too. The error comes after about 30 seconds and gives the number of requests seen,
        // which tells a wrong path apart from no traffic at all.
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
