/*
 * With the platform GPS provider reported off through Robolectric's location shadow, the splash is
 * expected to ask for the location dialog through an IntentSender and to make no /v2/app/version
 * request yet. The test then turns GPS on and delivers RESULT_OK for that request's code. It pumps
 * the main looper until a version check is received or 30 real seconds pass. versionChecks counts
 * those requests; the start.seconds property is cleared and the server stopped in finally.
 */
package com.torlarel.app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;

/** location/LocationManager's location-settings check at the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LocationSettingsTest {

    /**
     * Matches by prefix, so version paths with a query or further segments count too.
     */
    private static long versionChecks(StandInServer server) {
        return server.received.stream().filter(r -> r.path.startsWith("/v2/app/version")).count();
    }

    @Test
    public void withGpsOffTheSplashAsksForTheLocationSettingsAndGoesOnOnceAnswered() throws Exception {
        StandInServer server = new StandInServer(StandInServer.defaultDataFile());
        LocationManager platform = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Must be set before launch, since the start's settings check reads it.
        shadowOf(platform).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The splash rests on Play services' location dialog, which is no dialog of its own.
        System.setProperty("start.seconds", "8");
        try {
            Activity splash = StartApp.launch(server);
            assertTrue(splash instanceof SplashActivity);
            ShadowActivity.IntentSenderRequest asked = shadowOf(splash).getLastIntentSenderRequest();
            assertNotNull("the location dialog is asked for", asked);
            // Zero here shows the start is held until the dialog is answered.
            assertEquals(0, versionChecks(server));
            // The user turns location on in the dialog: the version check starts.
            shadowOf(platform).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            // The recorded request code is sent back so the activity matches the result to its own
            // request.
            shadowOf(splash).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, null);
            // Each pass advances the main looper by 100 ms and sleeps 50 ms of real time, so work
            // from other threads can post back; the loop gives up after 30 seconds.
            for (long end = System.currentTimeMillis() + 30_000; versionChecks(server) == 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            assertTrue("the version check follows the dialog's answer", versionChecks(server) > 0);
        } finally {
            // Cleared so later tests start with the default start time.
            System.clearProperty("start.seconds");
            server.stop();
        }
    }
}
