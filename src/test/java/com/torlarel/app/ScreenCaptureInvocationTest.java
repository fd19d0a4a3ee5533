package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/**
 * A screenshot the user takes on API 34 and above: the SDK's screen-capture callback
 * (app.clicks.ScreenCaptureListener, registered by invocation.ScreenCaptureTask) is held by the
 * resumed activity, and a capture the system reports to it opens the prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureInvocationTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aScreenCaptureReportedToTheResumedActivityOpensThePrompt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions("android.permission.DETECT_SCREEN_CAPTURE");
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity home = StartApp.launch(server);
        try {
            settings.InvocationSettings.getInstance().setInvocationEvents(events.InvocationEvent.SCREENSHOT);
            invocation.FeatureRegistry.getInstance().refresh();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(application).clearNextStartedActivities();

            // The system tells the activity's screen-capture observer (what the activity holds
            // once a callback is registered with it) that the user took a screenshot.
            Object captureCallbacks = ReflectionHelpers.getField(home, "mScreenCaptureCallbackHandler");
            assertNotNull(captureCallbacks);
            android.app.IScreenCaptureObserver observer = ReflectionHelpers.getField(captureCallbacks, "mObserver");
            observer.onScreenCaptured();

            Intent prompt = null;
            for (int i = 0; i < 300 && prompt == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                prompt = shadowOf(application).getNextStartedActivity();
                Thread.sleep(100);
            }
            assertNotNull(prompt);
            assertEquals(InstabugDialogActivity.class.getName(), prompt.getComponent().getClassName());
        } finally {
            settings.InvocationSettings.getInstance().setInvocationEvents(events.InvocationEvent.SHAKE);
            invocation.FeatureRegistry.getInstance().refresh();
        }
    }
}
