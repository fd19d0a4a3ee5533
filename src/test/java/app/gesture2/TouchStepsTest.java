/*
 * Checks that touches on the home screen become the repro steps of a bug report. The test feeds
 * synthetic MotionEvents into the launched window's callback: a tap at (10, 460), then a press at
 * (150, 180) held for one second of looper time. It then opens the SDK's prompt, picks its first
 * option, waits for the report form and fills in and sends the form. The body the server records
 * is checked for a TAP step named after "Deals" and a LONG_PRESS step on the coffee offer.
 * BugFilter.cache and the server's BUG_STATE_LOGS are static, so teardown clears both before the
 * next test.
 */
package app.gesture2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.Instabug;
import com.torlarel.app.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.bugreport.BugReportConfig;
import app.bugs.BugFilter;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * The repro steps' touch steps: the window's touches reach GestureHost (through
 * tracking.TouchTracker), whose taps and long presses are recorded on the touched view and sent
 * with a bug report as its user_steps.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchStepsTest {
    private StandInServer server;

    @After
    public void stop() {
        BugFilter.cache.clear();
        SdkCoreHandlers.BUG_STATE_LOGS.clear();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aReportSendsTheTapAndTheLongPressOnTheHomeScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SdkCoreHandlers.BUG_STATE_LOGS.clear();
        server = new StandInServer(StandInServer.defaultDataFile());
        Window window = StartApp.launch(server).getWindow();
        // A tap on the bottom bar's Deals item, then a long press on the first offer's card.
        long down = SystemClock.uptimeMillis();
        // The arguments are (downTime, eventTime, action, x, y, metaState), and the 50 ms between
        // down and up keeps this gesture a tap.
        window.getCallback().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 460, 0));
        window.getCallback().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 460, 0));
        // Idling one second lets the tap's work finish before the next gesture begins, so the two
        // are not merged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        down = SystemClock.uptimeMillis();
        window.getCallback().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 150, 180, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric's clock has advanced during the idle, so this up event comes one second
        // after its down, longer than the platform's long-press timeout.
        window.getCallback().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 150, 180, 0));
        // Activities started earlier are dropped, so the next started activity is the intent
        // Instabug.show sends.
        shadowOf(application).clearNextStartedActivities();
        Instabug.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt is built from that intent, and clicking position 0 starts the reporting
        // screen, read as the next started activity.
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        ((ListView) prompt.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view)).performItemClick(null, 0, 0);
        ReportingContainerActivity screen = Robolectric.buildActivity(ReportingContainerActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        BugReportConfig form = null;
        // The form fragment attaches after posted work, so the loop idles the looper and retries
        // for up to 30 s.
        for (long end = System.currentTimeMillis() + 30_000; form == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            form = (BugReportConfig) screen.getSupportFragmentManager().findFragmentById(com.instabug.bug.R.id.instabug_fragment_container);
        }
        form.descriptionEditText.setText("Deals does nothing");
        form.view.findViewById(com.instabug.bug.R.id.instabug_bugreporting_send).performClick();
        // The report is sent on a background thread, so this waits until the server has recorded
        // its body.
        for (long end = System.currentTimeMillis() + 30_000; SdkCoreHandlers.BUG_STATE_LOGS.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        // user_steps is a string that itself holds a JSON array, which is why it is parsed a
        // second time below.
        String steps = JsonParser.parseString(SdkCoreHandlers.BUG_STATE_LOGS.get(0)).getAsJsonObject().get("user_steps").getAsString();
        boolean tap = false;
        boolean longPress = false;
        for (JsonElement step : JsonParser.parseString(steps).getAsJsonArray()) {
            String event = step.getAsJsonObject().get("event").getAsString();
            String name = step.getAsJsonObject().get("name").getAsString();
            // The |= keeps each flag true once any step has matched.
            tap |= "TAP".equals(event) && name.equals("the button \"Deals\"");
            longPress |= "LONG_PRESS".equals(event) && name.contains("$1 off coffee");
        }
        assertTrue(steps, tap && longPress);
    }
}
