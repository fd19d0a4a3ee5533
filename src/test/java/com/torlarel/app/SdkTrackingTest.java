package com.torlarel.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torlarel.app.activity.NavigationBaseActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.sync.ActivityTracker;
import app.chat.sync.WindowCallbackWrapper;
import server.StandInServer;

/**
 * Issue 10: the SDK the application builds follows the app's activities from the start (its
 * ActivityLifecycleObserver is registered): the front activity is tracked and its window hooked,
 * so the touch invokers (tracking.TouchTracker) see the app's touches.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkTrackingTest {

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
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (thread.getName().startsWith("IBG-")) {
                failed.add(e);
            }
        });
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity shown;
        try {
            shown = StartApp.launch(server);
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(failed.toString(), failed.isEmpty());
        assertTrue(shown instanceof NavigationBaseActivity);
        assertSame(shown, ActivityTracker.instance.getCurrentActivity());
        assertTrue(shown.getWindow().getCallback() instanceof WindowCallbackWrapper);
    }
}
