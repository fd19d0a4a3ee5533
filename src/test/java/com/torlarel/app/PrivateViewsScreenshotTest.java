/*
 * Exercises the SDK's screenshot masking in two ways. The first test marks a visible text view
 * private, fakes a shake through two accelerometer readings, waits for the activity that the shake
 * starts and decodes the screenshot from its "screenshot_uri" extra; every pixel inside the marked
 * rect must be black, and some pixel outside must not be. The second test maps auto-mask codes to
 * screenshot.FilterFactory's filter list.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.instabug.library.Instabug;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import screenshot.FilterFactory;
import screenshot.ViewFilter;
import server.StandInServer;

/**
 * A view the app marks private (Instabug.addPrivateViews) is painted over in the
 * invocation's screenshot (the capture strategy, screenshot/*, masks the private views' rects);
 * the rest of the screen is captured as shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateViewsScreenshotTest {

    private StandInServer server;
    private View marked;

    @After
    public void stop() {
        if (marked != null) {
            Ag.d_2.a().t.remove(marked);
        }
        com.instabug.bug.n_2.e().clear();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aPrivateViewIsMaskedInTheShakesScreenshot() throws Exception {
        // Robolectric's sensor manager starts without sensors, so an accelerometer is added before
        // the app registers its shake listener.
        Application application = RuntimeEnvironment.getApplication();
        android.hardware.SensorManager manager = (android.hardware.SensorManager) application.getSystemService(android.content.Context.SENSOR_SERVICE);
        android.hardware.Sensor accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
        shadowOf(manager).addSensor(accelerometer);
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity home = StartApp.launch(server);
        // The marked view is kept in a field so @After can unmark it even when an assertion fails.
        marked = shownText(home.getWindow().getDecorView());
        assertNotNull("no text shown on " + home, marked);
        Rect masked = new Rect();
        // The screen-space rect is taken before marking, and the screenshot pixels are compared in
        // these same coordinates.
        assertTrue(marked.getGlobalVisibleRect(masked));
        Instabug.addPrivateViews(marked);
        // Drops the home screen's start intent, so the next started activity is the one the shake
        // opens.
        shadowOf(application).clearNextStartedActivities();

        for (float[] values : new float[][] {{0f, 0f, 0f}, {20.5f, 0f, 0f}}) {
            // The readings are 100 ms apart in sensor nanoseconds (1.0 s and 1.1 s): first at
            // rest, then 20.5 on the x axis, and the test relies on this jump to trigger the shake
            // invocation.
            shadowOf(manager).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(values[0] == 0f ? 1_000_000_000L : 1_100_000_000L).setValues(values).build());
        }
        Intent started = null;
        // Waits up to 60 s of real time, advancing the looper 100 ms per pass, because the capture
        // runs off the main thread.
        for (long end = System.currentTimeMillis() + 60_000; started == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            started = shadowOf(application).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(started);
        Uri uri = started.getParcelableExtra("screenshot_uri");
        assertNotNull(uri);
        Bitmap screenshot = BitmapFactory.decodeFile(uri.getPath());
        int outside = 0;
        for (int y = 0; y < screenshot.getHeight(); y++) {
            for (int x = 0; x < screenshot.getWidth(); x++) {
                // Masking is checked as exact opaque black, so a tinted or translucent mask would
                // fail inside the rect.
                boolean black = screenshot.getPixel(x, y) == Color.BLACK;
                if (masked.contains(x, y)) {
                    assertTrue("unmasked at " + x + "," + y + " in " + masked, black);
                } else if (!black) {
                    outside++;
                }
            }
        }
        // Without a non-black pixel outside, a screenshot blacked out entirely would also pass the
        // inside check.
        assertTrue("the rest of the screen is masked too", outside > 0);
    }

    /** The auto-masking codes (Instabug.setAutoMaskScreenshotsTypes): 1 text inputs, 2 labels, 3 media; unknown codes none. */
    @Test
    public void autoMaskingCodesPickTheirFilters() {
        try {
            // Duplicate codes count once, the unknown code 9 adds nothing, and the filters keep
            // the order in which their codes first appear: 3 gives REQUIRE_FLAG_4, then 1 gives
            // REQUIRE_FLAG_2.
            Instabug.setAutoMaskScreenshotsTypes(3, 1, 3, 9);
            assertEquals(Arrays.asList(ViewFilter.REQUIRE_FLAG_4, ViewFilter.REQUIRE_FLAG_2), FilterFactory.filters);
            Instabug.setAutoMaskScreenshotsTypes(2);
            assertEquals(Arrays.asList(ViewFilter.REQUIRE_FLAG_1), FilterFactory.filters);
            // Code 0 picks no filter, even when repeated.
            Instabug.setAutoMaskScreenshotsTypes(0, 0);
            assertEquals(Arrays.asList(), FilterFactory.filters);
        } finally {
            // Called with no codes in finally, so a failed assertion does not leave masking
            // filters set for later tests.
            Instabug.setAutoMaskScreenshotsTypes();
        }
    }

    private static View shownText(View view) {
        // Depth-first, the first shown non-empty text view wider and taller than 10 px wins; the
        // size limit leaves a mask rect with enough pixels to check.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0 && view.getWidth() > 10 && view.getHeight() > 10) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
