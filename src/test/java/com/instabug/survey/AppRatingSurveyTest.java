/*
 * Runs the app-rating survey end to end under Robolectric. A class-level server is started and its
 * address is put in system properties before any test runs. The test then launches the app, clicks
 * the positive button on each of the two alert dialogs, and checks the store intent and the one
 * recorded response. The helpers poll while advancing the main looper, because the dialogs and
 * callbacks only move forward when it is idled.
 */
package com.instabug.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.torlarel.app.StartApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import app.utils.BitmapUtils;
import server.StandInServer;
import server.SurveyHandlers;

/**
 * The app-rating survey (stubs/server/surveys-rating.json): fetched at the start, it
 * shows as its dialogs (app.survey3); "Yes!" asks for a store rating, whose "Rate now" opens the
 * app's store page, and the answers go back to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRatingSurveyTest {
    /** The SDK's server, up and named before the application (and the SDK in it) is created. */
    private static StandInServer sdkServer;

    @BeforeClass
    public static void serverAtProcessStart() throws Exception {
        // This is set before the server is constructed and cleared again in stop(), so only this
        // class uses the rating survey file.
        System.setProperty("standin.surveys", "stubs/server/surveys-rating.json");
        sdkServer = new StandInServer(StandInServer.defaultDataFile());
        // The address is read back from the server after start, not fixed in the test.
        sdkServer.start(0);
        // Every "/v2/" segment is removed from the server's base URL before it is handed to the
        // SDK.
        System.setProperty("instabug.baseUrl", sdkServer.baseUrl().replace("/v2/", ""));
    }

    @AfterClass
    public static void stop() {
        sdkServer.stop();
        System.clearProperty("standin.surveys");
        // BitmapUtils.surveys is a static list, so survey 3103 stays in it unless it is removed
        // here.
        BitmapUtils.surveys.removeIf(survey -> survey.id == 3103L);
        SurveyHandlers.RESPONSES.clear();
    }

    @Test
    public void rateNowOpensTheStoreAndTheAnswersAreSent() throws Exception {
        // This second server is stopped in the finally block, even when an assertion fails.
        StandInServer appServer = new StandInServer(StandInServer.defaultDataFile());
        try {
            StartApp.launch(appServer);
            idle(() -> dialogSaying("Enjoying Torlarel?") != null);
            AlertDialog enjoying = dialogSaying("Enjoying Torlarel?");
            // idle() returns quietly on timeout, so this assertion is what reports a dialog that
            // never appeared.
            assertNotNull(enjoying);
            assertEquals("Yes!", enjoying.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            assertTrue(enjoying.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
            idle(() -> dialogSaying("Would you rate us on Google Play?") != null);
            AlertDialog rate = dialogSaying("Would you rate us on Google Play?");
            assertNotNull(rate);
            assertTrue(rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick());

            Intent[] started = new Intent[1];
            // A one-element array lets the lambda keep the intent it took. getNextStartedActivity
            // consumes each intent, so asking a second time would not return it again.
            idle(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            Intent store = started[0];
            assertNotNull(store);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
            idle(() -> !SurveyHandlers.RESPONSES.isEmpty());
            assertEquals(1, SurveyHandlers.RESPONSES.size());
            String response = SurveyHandlers.RESPONSES.get(0);
            // The response is passed as the failure message, and it must begin with the survey id
            // followed by a space.
            assertTrue(response, response.startsWith("3103 ") && response.contains("Yes!") && response.contains("Rate now"));
        } finally {
            appServer.stop();
        }
    }

    private static AlertDialog dialogSaying(String message) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // getMessage gives a CharSequence, so String.valueOf turns it into a String that
        // String.equals can match. Any dialog that is not showing, or that shows other text,
        // yields null.
        return dialog != null && dialog.isShowing() && message.equals(String.valueOf(shadowOf(dialog).getMessage())) ? dialog : null;
    }

    private static void idle(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each step, and the loop stops quietly after 30 seconds.
        // Each pass advances looper time by 100 ms, then sleeps 50 ms of real time so background
        // threads can move forward.
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }
}
