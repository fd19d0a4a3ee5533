/*
 * Exercises the SDK's Builder and its static calls under Robolectric. Each test builds the SDK on
 * the test application with a token, then checks what the calls leave behind: SharedPreferences
 * entries, AppConfig and ErrorLogger fields, log lines, or the intent show() starts. The shake
 * tests add a shadow accelerometer to the SensorManager before build() and bring an activity to
 * the front. They then push synthetic readings whose x value jumps by a chosen amount over a
 * chosen time, and wait for the prompt's intent with awaitStarted.
 */
package com.instabug.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.clicks.ShakeDetector;
import app.runner.EmailCallback;
import app.util.InstabugBridge;

/** The SDK's start and its public calls (invocation). */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    /**
     * The Robolectric application, fetched again for each test in setUp.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds with a fixed token; tests that need another token call the Builder themselves.
     */
    private Instabug build() {
        return new Instabug.Builder(app, "test-app-token").build();
    }

    /**
     * Opens a private preferences file by name, the store the assertions expect the SDK to write
     * to.
     */
    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void theApplicationStartsTheSdkOnceWithItsToken() {
        Instabug sdk = build();
        assertTrue(Instabug.isBuilt());
        // Both the instance's token and AppConfig's defaultToken must equal the app's
        // instabug_app_token string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.torlarel.app.R.string.instabug_app_token), sdk.appToken);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.torlarel.app.R.string.instabug_app_token), settings.AppConfig.getConfig().defaultToken);
        // A second Builder with another token returns the same instance, so later builds leave the
        // first one in place.
        assertSame(sdk, new Instabug.Builder(app, "other").build());
    }

    @Test(expected = IllegalArgumentException.class)
    public void blankTokenIsRefused() {
        // A whitespace-only token must make build() throw IllegalArgumentException; the test fails
        // if nothing is thrown.
        new Instabug.Builder(app, "  ").build();
    }

    @Test
    public void userAttributesAreStoredAndRemoved() {
        build();
        // USER_ID stays "42". AUTH_TOKEN is set to "t", then set to null, which removes it rather
        // than storing null. The blank key " " is ignored, so the file ends with one entry.
        Instabug.setUserAttribute("USER_ID", "42");
        Instabug.setUserAttribute("AUTH_TOKEN", "t");
        Instabug.setUserAttribute("AUTH_TOKEN", null);
        Instabug.setUserAttribute(" ", "ignored");
        assertEquals("42", prefs(Instabug.ATTRIBUTES_PREFS).getString("USER_ID", null));
        assertFalse(prefs(Instabug.ATTRIBUTES_PREFS).contains("AUTH_TOKEN"));
        assertEquals(1, prefs(Instabug.ATTRIBUTES_PREFS).getAll().size());
    }

    @Test
    public void identifyUserThroughTheBridgeDropsAnInvalidEmail() {
        build();
        // Through the bridge, the callback's e-mail ends up under KEY_USER_EMAIL.
        InstabugBridge.run("Instabug.identifyUser", new EmailCallback("device-1", 8, "someone@example.com"));
        assertEquals("someone@example.com", prefs(Instabug.PREFS).getString(Instabug.KEY_USER_EMAIL, null));

        // A value that is not an e-mail is stored as an empty string while the name is still
        // saved, so getString returns "" rather than its null default.
        Instabug.identifyUser("device-2", "not-an-email");
        assertEquals("device-2", prefs(Instabug.PREFS).getString(Instabug.KEY_USER_NAME, null));
        assertEquals("", prefs(Instabug.PREFS).getString(Instabug.KEY_USER_EMAIL, null));
    }

    @Test
    public void primaryColorReachesThePromptSettings() {
        build();
        // The ARGB colour set on the SDK is expected unchanged in ErrorLogger's primaryColor.
        Instabug.setPrimaryColor(0xFF112233);
        assertEquals(0xFF112233, core.ErrorLogger.getInstance().primaryColor);
    }

    @Test
    public void failingCallIsLoggedNotThrown() {
        build();
        // With these arguments the call fails inside run. The test passes only if run returns
        // normally and the IBG-Core log holds a message starting "Instabug.identifyUser failed".
        InstabugBridge.run("Instabug.identifyUser", new EmailCallback("a", 99, "b"));
        assertTrue(ShadowLog.getLogsForTag("IBG-Core").stream()
                .anyMatch(l -> l.msg.startsWith("Instabug.identifyUser failed")));
    }

    @Test
    public void showOpensThePrompt() {
        build();
        Instabug.show();
        // show() starts PROMPT_ACTIVITY, and Robolectric records the intent instead of launching
        // it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Instabug.PROMPT_ACTIVITY, started.getComponent().getClassName());
    }

    @Test
    public void shakeWhileAnActivityIsInFrontOpensThePrompt() throws Exception {
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensorManager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is registered with the shadow SensorManager before build() and before
        // any activity is set up.
        shadowSensors.addSensor(accelerometer);
        build();
        // An activity taken to the resumed state stands in front; front is kept so it can be
        // paused later.
        ActivityController<Activity> front = Robolectric.buildActivity(Activity.class).setup();
        // Clears intents from the setup, so only a shake-started prompt is seen below.
        shadowOf(app).clearNextStartedActivities();

        // A gentle move (0.5 units in 200 ms) stays under the threshold.
        shadowSensors.sendSensorEventToListeners(event(accelerometer, 1_000, 0f));
        // x goes from 0 to 0.5 between 1,000 and 1,200 ms. The check right after is made at once,
        // with no wait.
        shadowSensors.sendSensorEventToListeners(event(accelerometer, 1_200, 0.5f));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A hard shake: 20 units in 100 ms.
        shadowSensors.sendSensorEventToListeners(event(accelerometer, 1_300, 20.5f));
        // Waited for with awaitStarted, which allows up to 300 rounds of 100 ms.
        Intent started = awaitStarted();
        assertNotNull(started);
        assertEquals(Instabug.PROMPT_ACTIVITY, started.getComponent().getClassName());

        // Paused: shakes are not listened to.
        front.pause();
        // After pause, a jump from 0 to 20 within 100 ms must start nothing. This is read at once,
        // without awaitStarted.
        shadowSensors.sendSensorEventToListeners(event(accelerometer, 5_000, 0f));
        shadowSensors.sendSensorEventToListeners(event(accelerometer, 5_100, 20f));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aLowerShakeThresholdMakesAGentleMoveInvoke() throws Exception {
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensorManager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        Instabug sdk = build();
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        // The SDK's shaking-threshold setting (ConfigTask kind 4) reaches the registry's shake invoker.
        new app.wrapper.ConfigTask(10, 4).run();

        // The same 0.5 move over 200 ms that stayed quiet in the previous test is now expected to
        // open the prompt, with the threshold at 10.
        shadowSensors.sendSensorEventToListeners(event(accelerometer, 9_000, 0f));
        shadowSensors.sendSensorEventToListeners(event(accelerometer, 9_200, 0.5f));
        assertNotNull(awaitStarted());
        // Sets the threshold back to ShakeDetector.DEFAULT_THRESHOLD after the check, so the
        // lowered value is not left in place.
        new app.wrapper.ConfigTask(ShakeDetector.DEFAULT_THRESHOLD, 4).run();
    }

    /** The prompt opens once the SDK has captured the screen in front (on its own threads). */
    private Intent awaitStarted() throws InterruptedException {
        // Each of up to 300 rounds idles the main looper, reads the next started intent and sleeps
        // 100 ms, about 30 s in all. It returns null if nothing started, and callers assert on the
        // result.
        Intent started = null;
        for (int i = 0; i < 300 && started == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(100);
        }
        return started;
    }

    private static android.hardware.SensorEvent event(Sensor sensor, long millis, float x) {
        // Timestamps are given in milliseconds and scaled to nanoseconds, so 1,200 ms becomes
        // 1,200,000,000. Only x varies; y and z stay 0.
        return SensorEventBuilder.newBuilder()
                .setSensor(sensor)
                .setTimestamp(millis * 1_000_000L)
                .setValues(new float[] {x, 0f, 0f})
                .build();
    }
}
