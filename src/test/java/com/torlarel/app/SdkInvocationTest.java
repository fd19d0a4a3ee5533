/*
 * Checks the ways other than the shake by which the app's SDK opens its prompt: the Support
 * screen's crash row, two- and three-finger left swipes, the floating button and a screenshot
 * announced by the media store. It also follows the prompt's feedback and question options to
 * their forms. Tests launch the app against a local server and switch the shared invocation
 * settings through invokeWith, which refreshes the feature registry. Each resets them to the shake
 * in a finally block so later tests keep that default. Gestures are built by touch and sent
 * through the window callback, assertPromptOpens polls for the started prompt, and find searches
 * the view tree by text.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.Screen;
import server.StandInServer;

/** The SDK's prompt opens from the app's own invocations (besides the shake). */
@RunWith(RobolectricTestRunner.class)
public class SdkInvocationTest {

    private StandInServer server;

    /**
     * Runs after every test so each test's server is stopped before the next creates its own.
     */
    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theSupportMenusCrashRowOpensThePrompt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        // Opening the Support screen and idling lets its views be added before the tree is
        // searched; the started-activity list is then cleared so the next one read comes from the
        // click.
        home.openScreen(Screen.SUPPORT);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(application).clearNextStartedActivities();

        // Searches the whole window, depth first, for a TextView whose text equals the row's
        // label.
        TextView crashRow = find(home.getWindow().getDecorView(), "App Crash or Glitch");
        assertNotNull(crashRow);
        assertTrue(crashRow.performClick());

        // Read at once without idling, so the row's click must start the prompt synchronously.
        Intent prompt = shadowOf(application).getNextStartedActivity();
        assertNotNull(prompt);
        assertEquals(InstabugDialogActivity.class.getName(), prompt.getComponent().getClassName());
    }

    @Test
    public void aTwoFingerSwipeLeftOnTheHomeScreenOpensThePrompt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        // The setting is changed before the try, but the finally block still restores the shake if
        // the refresh or anything after it throws.
        settings.InvocationSettings.getInstance().setInvocationEvents(
                events.InvocationEvent.SHAKE, events.InvocationEvent.TWO_FINGER_SWIPE_LEFT);
        try {
            invocation.FeatureRegistry.getInstance().refresh();
            app.clicks.TwoFingerSwipeDetector swipe = null;
            // Reads the registry's invokers as an AtomicReferenceArray and keeps the last
            // TwoFingerSwipeDetector in it, or null when the refresh built none.
            java.util.concurrent.atomic.AtomicReferenceArray<?> invokers =
                    (java.util.concurrent.atomic.AtomicReferenceArray<?>) invocation.FeatureRegistry.getInstance().invokers;
            for (int i = 0; i < invokers.length(); i++) {
                if (invokers.get(i) instanceof app.clicks.TwoFingerSwipeDetector) {
                    swipe = (app.clicks.TwoFingerSwipeDetector) invokers.get(i);
                }
            }
            // The swipe detector is set up on the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            // active must be true once the main looper has run the detector's setup.
            assertTrue(swipe != null && swipe.active);
            shadowOf(application).clearNextStartedActivities();

            // Two fingers swipe left across the home screen's window.
            android.view.Window.Callback window = home.getWindow().getCallback();
            // The first finger goes down alone at x 900, time 0 of the gesture.
            window.dispatchTouchEvent(touch(0, android.view.MotionEvent.ACTION_DOWN, 1, 900));
            // OR-ing (1 << 8) puts pointer index 1 into the action's index bits, so the second
            // finger goes down 10 ms after the first.
            window.dispatchTouchEvent(touch(10, android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, 900));
            // Five moves 10 ms apart carry both fingers from x 900 to 780, 660, 540, 420 and 300,
            // a 600 px swipe to the left.
            for (int step = 1; step <= 5; step++) {
                window.dispatchTouchEvent(touch(10 + 10 * step, android.view.MotionEvent.ACTION_MOVE, 2, 900 - 120 * step));
            }
            // The second finger lifts at x 180, then the first lifts at 150 with ACTION_UP, ending
            // the gesture.
            window.dispatchTouchEvent(touch(70, android.view.MotionEvent.ACTION_POINTER_UP | (1 << 8), 2, 180));
            window.dispatchTouchEvent(touch(75, android.view.MotionEvent.ACTION_UP, 1, 150));

            // The same polling as assertPromptOpens, written out inline: up to 300 rounds, about
            // 30 s of real time.
            Intent prompt = null;
            for (int i = 0; i < 300 && prompt == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                prompt = shadowOf(application).getNextStartedActivity();
                Thread.sleep(100);
            }
            assertNotNull(prompt);
            assertEquals(InstabugDialogActivity.class.getName(), prompt.getComponent().getClassName());
        } finally {
            // Restores the shake alone whether the test passed or not, since the settings object
            // is shared through getInstance.
            settings.InvocationSettings.getInstance().setInvocationEvents(events.InvocationEvent.SHAKE);
            invocation.FeatureRegistry.getInstance().refresh();
        }
    }

    @Test
    public void theFloatingButtonShowsOnTheHomeScreenAndItsClickOpensThePrompt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        // The SDK is set to show its floating button from the start.
        settings.InvocationSettings.getInstance().setInvocationEvents(events.InvocationEvent.FLOATING_BUTTON);
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
            // The button is added on the main thread, in a container over the home screen.
            View container = home.getWindow().getDecorView().findViewById(com.instabug.bug.R.id.instabug_fab_container);
            assertNotNull(container);
            // The container's first child must be the SDK's FloatingButton view.
            View button = ((ViewGroup) container).getChildAt(0);
            assertTrue(button instanceof com.instabug.bug.invocation.invoker.FloatingButtonInvoker$FloatingButton);
            shadowOf(application).clearNextStartedActivities();

            // performClick returns true only when the button's click listener ran.
            assertTrue(button.performClick());

            // The button goes at once (it can't be tapped twice) and the prompt opens.
            assertEquals(null, home.getWindow().getDecorView().findViewById(com.instabug.bug.R.id.instabug_fab_container));
            Intent started = assertPromptOpens(application);
            // The prompt itself carries no button.
            android.app.Activity prompt = org.robolectric.Robolectric.buildActivity(InstabugDialogActivity.class, started).setup().get();
            // Idling runs the prompt's posted work, so a button added late would still be caught
            // by the check below.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, prompt.getWindow().getDecorView().findViewById(com.instabug.bug.R.id.instabug_fab_container));
        } finally {
            // Resets through invokeWith, which also refreshes the registry.
            invokeWith(events.InvocationEvent.SHAKE);
        }
    }

    @Test
    public void aScreenshotTheUserTakesOpensThePrompt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        try {
            // Screenshot detection replaces the shake for this test.
            invokeWith(events.InvocationEvent.SCREENSHOT);
            shadowOf(application).clearNextStartedActivities();

            // The system's screenshot lands in the media store as a new image row; the media
            // provider announces it as on a device: inserted (pending), then updated (complete).
            org.robolectric.Robolectric.setupContentProvider(MediaImages.class, "media");
            // Row id 31 matches the only row MediaImages returns.
            android.net.Uri row = android.content.ContentUris.withAppendedId(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 31);
            java.util.Collection<android.database.ContentObserver> observers = shadowOf(application.getContentResolver())
                    .getContentObservers(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Exactly one observer must watch the images URI, so the dispatch below reaches a
            // single listener.
            assertEquals(1, observers.size());
            // Each flag goes to every observer before the next flag, keeping the insert ahead of
            // the update.
            for (int flags : new int[] {android.content.ContentResolver.NOTIFY_INSERT, android.content.ContentResolver.NOTIFY_UPDATE}) {
                for (android.database.ContentObserver observer : observers) {
                    observer.dispatchChange(false, java.util.Collections.singletonList(row), flags);
                }
            }

            assertPromptOpens(application);
        } finally {
            invokeWith(events.InvocationEvent.SHAKE);
        }
    }

    @Test
    public void aThreeFingerSwipeLeftOnTheHomeScreenOpensThePrompt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        try {
            // A three-finger left swipe replaces the shake for this test.
            invokeWith(events.InvocationEvent.THREE_FINGER_SWIPE_LEFT);
            // The swipe detector is set up on the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(application).clearNextStartedActivities();

            android.view.Window.Callback window = home.getWindow().getCallback();
            window.dispatchTouchEvent(touch(0, android.view.MotionEvent.ACTION_DOWN, 1, 900));
            // The second and third fingers go down at 5 and 10 ms, their pointer indexes 1 and 2
            // set in the action's index bits.
            window.dispatchTouchEvent(touch(5, android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, 900));
            window.dispatchTouchEvent(touch(10, android.view.MotionEvent.ACTION_POINTER_DOWN | (2 << 8), 3, 900));
            for (int step = 1; step <= 5; step++) {
                // All three fingers move left together from x 900 to 300 in five steps of 120 px.
                window.dispatchTouchEvent(touch(10 + 10 * step, android.view.MotionEvent.ACTION_MOVE, 3, 900 - 120 * step));
            }
            // Fingers lift in reverse order, index 2 then index 1, then the last finger with
            // ACTION_UP.
            window.dispatchTouchEvent(touch(65, android.view.MotionEvent.ACTION_POINTER_UP | (2 << 8), 3, 200));
            window.dispatchTouchEvent(touch(70, android.view.MotionEvent.ACTION_POINTER_UP | (1 << 8), 2, 180));
            window.dispatchTouchEvent(touch(75, android.view.MotionEvent.ACTION_UP, 1, 150));

            assertPromptOpens(application);
        } finally {
            invokeWith(events.InvocationEvent.SHAKE);
        }
    }

    @Test
    public void thePromptsFeedbackAndQuestionOptionsOpenTheReportForms() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        home.openScreen(Screen.SUPPORT);
        shadowOf(Looper.getMainLooper()).idle();
        // Each pair holds an option title and the process extra its form must carry; the prompt is
        // opened anew from the crash row for each pair.
        for (String[] pick : new String[][] {{"Suggest an improvement", "161"}, {"Ask a question", "163"}}) {
            shadowOf(application).clearNextStartedActivities();
            assertTrue(find(home.getWindow().getDecorView(), "App Crash or Glitch").performClick());
            Intent started = shadowOf(application).getNextStartedActivity();
            // Robolectric only records the start, so the prompt is built from its intent and set
            // up, then idled so its list is filled.
            android.app.Activity prompt = org.robolectric.Robolectric.buildActivity(InstabugDialogActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            android.widget.ListView list = prompt.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
            int row = -1;
            // Finds the option by its title, keeping the last match; a result of -1 fails the
            // assertion with the title as its message.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (pick[0].equals(((ui.prompt.PromptOption) list.getAdapter().getItem(i)).title)) {
                    row = i;
                }
            }
            assertTrue(pick[0], row >= 0);
            list.performItemClick(null, row, row);
            shadowOf(Looper.getMainLooper()).idle();

            Intent form = null;
            // Drains all started activities, keeping the last one whose class name ends in
            // ReportingContainerActivity; intents without a component are skipped.
            for (Intent next = shadowOf(application).getNextStartedActivity(); next != null; next = shadowOf(application).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith("ReportingContainerActivity")) {
                    form = next;
                }
            }
            assertNotNull(pick[0], form);
            // The extra must equal the pair's number; getIntExtra returns 0 when the extra is
            // absent, which fails the match.
            assertEquals(Integer.parseInt(pick[1]), form.getIntExtra("com.instabug.library.process", 0));
            // The form shows with its type's title.
            android.app.Activity screen = org.robolectric.Robolectric.buildActivity(
                    com.instabug.bug.view.reporting.ReportingContainerActivity.class, form).setup().get();
            android.view.View header = null;
            // Polls for up to 30 s of real time, idling the looper and sleeping 50 ms each round,
            // until the form's header view exists.
            for (long end = System.currentTimeMillis() + 30_000; header == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                header = screen.findViewById(com.instabug.bug.R.id.instabug_txt_report_header);
            }
            // The header's text must equal the title of the option chosen.
            assertEquals(pick[0], ((android.widget.TextView) header).getText().toString());
        }
    }

    /** The app's SDK listens for these invocation events (its invokers built anew). */
    private static void invokeWith(events.InvocationEvent... events) {
        // The registry refresh follows the settings change so the invokers match the new events.
        settings.InvocationSettings.getInstance().setInvocationEvents(events);
        invocation.FeatureRegistry.getInstance().refresh();
    }

    /** The invocation (which may run on the SDK's threads) starts the prompt. */
    private static Intent assertPromptOpens(Application application) throws InterruptedException {
        // Up to 300 rounds of looper idle plus 100 ms of real sleep, about 30 s; the first started
        // activity found ends the loop and must be the prompt.
        Intent prompt = null;
        for (int i = 0; i < 300 && prompt == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            prompt = shadowOf(application).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull(prompt);
        assertEquals(InstabugDialogActivity.class.getName(), prompt.getComponent().getClassName());
        // Returned so the caller can build the prompt activity from the same intent.
        return prompt;
    }

    /** The device's media store as the screenshot leaves it: the image row the observer reads. */
    public static final class MediaImages extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Every uri is reported as a PNG image.
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Nothing written is kept: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                String[] selectionArgs, String sortOrder) {
            // The columns are the id, display name and file path; only a uri whose last segment is
            // 31 gets a row, so any other id reads as an empty cursor.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {"_id", "_display_name", "_data"});
            if (uri.getLastPathSegment().equals("31")) {
                cursor.addRow(new Object[] {31, "Screenshot_20261214-111500.png",
                        "/storage/emulated/0/Pictures/Screenshots/Screenshot_20261214-111500.png"});
            }
            return cursor;
        }
    }

    /** A touch of one or two fingers (side by side, 100 px apart) at x, at a time in ms. */
    private static android.view.MotionEvent touch(long millis, int action, int fingers, float x) {
        // One PointerProperties and one PointerCoords per finger; pointer ids run from 0 to
        // fingers - 1, matching the index each pointer-down or pointer-up action names.
        android.view.MotionEvent.PointerProperties[] props = new android.view.MotionEvent.PointerProperties[fingers];
        android.view.MotionEvent.PointerCoords[] coords = new android.view.MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            props[i] = new android.view.MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = android.view.MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new android.view.MotionEvent.PointerCoords();
            // All fingers share x and sit 100 px apart vertically, so with three fingers y is 500,
            // 600 and 700.
            coords[i].x = x;
            coords[i].y = 500 + 100 * i;
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        // The down time is fixed at 1000 ms and the event time is 1000 + millis, so all events of
        // one gesture share their down time; the remaining arguments set no meta state, buttons,
        // device, edge flags, source or flags, with a precision of 1.
        return android.view.MotionEvent.obtain(1000, 1000 + millis, action, fingers, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /**
     * Depth-first search, in child order, returning the first TextView whose text equals text
     * exactly; contentEquals compares against the CharSequence without converting it, and null
     * comes back when nothing matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
