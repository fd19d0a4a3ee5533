/*
 * Checks that the SDK built by the application follows the activities started through
 * StartApp.launch, reacts to a shake, and routes the prompt's first option to the reporting
 * screen. The first test collects uncaught failures on the SDK's threads during launch. It then
 * compares the tracked current activity and the window callback with the activity StartApp
 * returns. The shake test feeds two accelerometer samples through Robolectric's sensor manager and
 * polls the started activities for the prompt. The last test opens the prompt directly and follows
 * the click. Each test starts its own server, which stop shuts down.
 */
package com.torlarel.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.ListView;

import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import com.torlarel.app.activity.NavigationBaseActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.sync.ActivityTracker;
import app.chat.sync.WindowCallbackWrapper;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.StandInServer;
import ui.prompt.PromptOption;

/**
 * The SDK the application builds follows the app's activities from the start (its
 * ActivityLifecycleObserver is registered): the front activity is tracked and its window hooked,
 * so the touch invokers (tracking.TouchTracker) see the app's touches.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkTrackingTest {

    /**
     * This is null until a test creates the server, and stop skips the shutdown in that case.
     */
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theSdkTracksTheHomeScreenAndHooksItsWindow() throws Exception {
        // The SDK's work on its own threads (e.g. the screen-off monitor at each activity start) must not fail.
        List<Throwable> failed = new CopyOnWriteArrayList<>();
        // The previous default handler is kept so the finally block can put it back; otherwise the
        // collecting handler would stay installed for every later test in the JVM.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // Only threads whose names start with IBG- are collected, so the handler ignores
            // failures on other threads.
            if (thread.getName().startsWith("IBG-")) {
                failed.add(e);
            }
        });
        // Feature states are process-wide: start as a fresh process does, with the SDK on.
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity shown;
        try {
            shown = StartApp.launch(server);
            // Half a second lets the SDK's background threads run while the collecting handler is
            // still installed; the handler is restored even if launch throws.
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // The list's text is the failure message, so every collected exception shows in the
        // report.
        assertTrue(failed.toString(), failed.isEmpty());
        assertTrue(shown instanceof NavigationBaseActivity);
        // assertSame requires the very instance StartApp returned, not just another activity of
        // the same class.
        assertSame(shown, ActivityTracker.instance.getCurrentActivity());
        // A wrapped window callback is what lets the SDK's touch tracking see touches on this
        // activity's window.
        assertTrue(shown.getWindow().getCallback() instanceof WindowCallbackWrapper);
        // The observer's storage check at each resume leaves the SDK on (the device has free space).
        assertEquals(FeatureState.ENABLED, FeatureManager.getInstance().getFeatureState("INSTABUG"));
    }

    @Test
    public void aShakeOnTheHomeScreenOpensThePrompt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) application.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity shown = StartApp.launch(server);
        assertTrue(shown instanceof NavigationBaseActivity);
        // This clears the activities started during launch, so the loop below finds only what the
        // shake starts.
        shadowOf(application).clearNextStartedActivities();

        // shake takes milliseconds, so 1000 and 1100 become nanosecond timestamps 100 ms apart,
        // with x going from 0 to 20.5.
        sensors.sendSensorEventToListeners(shake(accelerometer, 1_000, 0f));
        sensors.sendSensorEventToListeners(shake(accelerometer, 1_100, 20.5f));
        // The prompt opens once the SDK has captured the screen in front.
        Intent prompt = null;
        for (int i = 0; i < 300 && prompt == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            prompt = shadowOf(application).getNextStartedActivity();
            Thread.sleep(100);
        }
        // This fails if 300 rounds of about 100 ms passed with no activity started.
        assertNotNull(prompt);
        assertEquals(InstabugDialogActivity.class.getName(), prompt.getComponent().getClassName());

        // The prompt stays open and lists the bug-reporting plugin's options, in order, then the
        // feature-requests plugin's.
        InstabugDialogActivity dialog = Robolectric.buildActivity(InstabugDialogActivity.class, prompt).setup().get();
        assertFalse(dialog.isFinishing());
        ListView options = dialog.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
        // There are four options, three from bug reporting and then one from feature requests;
        // each is checked by position, so a change in order fails the test.
        assertEquals(4, options.getAdapter().getCount());
        assertEquals("Report a bug", ((PromptOption) options.getAdapter().getItem(0)).title);
        assertEquals("Suggest an improvement", ((PromptOption) options.getAdapter().getItem(1)).title);
        assertEquals("Ask a question", ((PromptOption) options.getAdapter().getItem(2)).title);
        assertEquals("Request a feature", ((PromptOption) options.getAdapter().getItem(3)).title);
    }

    @Test
    public void reportABugFromTheShakePromptOpensTheReportingScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        assertTrue(StartApp.launch(server) instanceof NavigationBaseActivity);
        shadowOf(application).clearNextStartedActivities();
        // show opens the prompt directly, so this test needs no sensor setup.
        com.instabug.library.Instabug.show();
        Intent prompt = shadowOf(application).getNextStartedActivity();
        InstabugDialogActivity dialog = Robolectric.buildActivity(InstabugDialogActivity.class, prompt).setup().get();
        ListView options = dialog.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);

        // Position 0 is Report a bug, as the shake test checks.
        options.performItemClick(null, 0, 0);

        // The bug report starts (a draft is composed) and the reporting screen opens on the bug form.
        assertTrue(dialog.isFinishing());
        // The finishing dialog and the field set here are checked right after the click, with no
        // looper idling in between.
        assertNotNull(com.instabug.bug.n_2.e().a);
        Intent reporting = shadowOf(application).getNextStartedActivity();
        assertEquals(com.instabug.bug.view.reporting.ReportingContainerActivity.class.getName(), reporting.getComponent().getClassName());
        // The extra must equal 162; because the default is 0, a missing extra fails too.
        assertEquals(162, reporting.getIntExtra("com.instabug.library.process", 0));
        android.app.Activity screen = Robolectric.buildActivity(com.instabug.bug.view.reporting.ReportingContainerActivity.class, reporting).setup().get();
        // setup runs the activity through to resumed, so the toolbar lookup sees the inflated
        // layout.
        assertNotNull(screen.findViewById(com.instabug.library.R.id.instabug_toolbar));
    }

    /**
     * Builds a single accelerometer sample: millis times 1,000,000 gives the nanosecond timestamp,
     * so 1100 becomes 1,100,000,000. Only the x value varies between samples.
     */
    private static SensorEvent shake(Sensor sensor, long millis, float x) {
        return SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(millis * 1_000_000L)
                .setValues(new float[] {x, 0f, 0f}).build();
    }
}
