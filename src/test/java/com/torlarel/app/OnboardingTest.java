/*
 * Simulates a first start in a new process and checks that the bug-reporting SDK's onboarding
 * activity resumes, shows the shake hint and finishes on a tap. A lifecycle callback registered
 * before launch catches the activity when it resumes; the static session state is reset first, so
 * the SDK sees no running session.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.instabug.bug.onboardingbugreporting.OnboardingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import server.StandInServer;

/**
 * At the SDK's first session on a new device its welcome screen shows (the stored live
 * state, the shake invocation), and a tap closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private StandInServer server;
    /**
     * A one-element array lets the lambda below store the activity while the array field itself
     * stays final.
     */
    private final Activity[] shown = new Activity[1];
    /** Held here: the registry keeps its callbacks weakly. */
    private final androidx.test.runner.lifecycle.ActivityLifecycleCallback onboarding = (activity, stage) -> {
        // Only the RESUMED stage of an OnboardingActivity counts; other activities and stages are
        // ignored.
        if (stage == Stage.RESUMED && activity instanceof OnboardingActivity) {
            shown[0] = activity;
        }
    };

    @After
    public void stop() {
        // Clears the first-run flag so later tests in the process start as returning users.
        System.clearProperty("start.firstRun");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theFirstStartShowsTheWelcomeScreenWithTheShakeHint() throws Exception {
        // Registered before launch, so the onboarding's RESUMED event cannot be missed.
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(onboarding);
        System.setProperty("start.firstRun", "true");
        // A new process: no SDK session runs yet.
        app.session2.SessionEventHandler.currentSession = null;
        // Together with the null session, this makes the next resume look like the first one of a
        // new process.
        app.session2.ActivityLifecycleTracker.resumedFirstTime = true;
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        // Polls up to 600 rounds of 100 ms looper time until the callback has stored the activity.
        for (int i = 0; i < 600 && shown[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull(shown[0]);
        assertEquals("Shake your device to report a bug or send feedback.",
                ((TextView) shown[0].findViewById(com.instabug.bug.R.id.ib_bg_tv_subtitle)).getText().toString());
        ((android.view.ViewGroup) shown[0].findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Checked without idling: finish() marks the activity as finishing at once.
        assertEquals(true, shown[0].isFinishing());
    }
}
