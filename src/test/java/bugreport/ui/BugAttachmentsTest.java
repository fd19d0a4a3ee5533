/*
 * Robolectric tests that drive the bug report from the launched app: the invocation prompt, its
 * "Report a bug" option, the form's attachment list, and the report that reaches SdkCoreHandlers
 * on the StandInServer. openBugForm prepares every test and stores the server, the form activity,
 * the screenshot file and the home activity in fields the tests and helpers share. form() and
 * list() look the fragment and its RecyclerView up again on each call, because the recording test
 * rebuilds the screen. The @After method clears the static caches, handlers and recording button
 * that tests fill, so one test's leftovers don't reach the next.
 */
package bugreport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.instabug.bug.R;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.bugreport.BugReportConfig;
import app.bugs.BugFilter;
import server.SdkCoreHandlers;
import server.StandInServer;
import ui.prompt.PromptOption;

/** The bug form's attachment list: the screenshot listed, removed, annotated. */
@RunWith(RobolectricTestRunner.class)
public class BugAttachmentsTest {
    /**
     * Started in openBugForm; stop() checks it for null, so a test that fails before starting it
     * still tears down.
     */
    private StandInServer server;
    /**
     * The reporting container; the recording test reassigns it to the activity built from the
     * intent its stop opens.
     */
    private ReportingContainerActivity screen;
    /**
     * A 40 x 60 PNG in the app's files dir; tests check whether it exists, its modification time
     * and its decoded width.
     */
    private File screenshot;
    /**
     * The app's first activity, whose window is where the recording button must appear.
     */
    private android.app.Activity home;

    @After
    public void stop() {
        // Static lists that outlive a test; a report left in BugFilter.cache would make
        // cache.get(0) in a later test read the wrong bug.
        BugFilter.cache.clear();
        SdkCoreHandlers.BUGS.clear();
        SdkCoreHandlers.BUG_UPLOADS.clear();
        app.bugstate.ReportState.INSTANCE.active = false; // set by the resumed (167) form
        if (com.instabug.bug.BugPlugin.recordingButton != null) { // a recording test that failed midway
            com.instabug.bug.BugPlugin.recordingButton.reset();
            com.instabug.bug.BugPlugin.recordingButton = null;
        }
        // Stopped last, after the shared state is reset.
        if (server != null) {
            server.stop();
        }
    }

    /** From the started app: the prompt's "Report a bug" on a 40 x 60 screenshot, and its form. */
    private BugReportConfig openBugForm() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        home = StartApp.launch(server);
        // Drops activities the launch started, so the next getNextStartedActivity is the prompt
        // that Instabug.show() starts.
        shadowOf(application).clearNextStartedActivities();
        Instabug.show();
        // Runs the main looper so the show request actually starts the prompt.
        idle();
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        ListView options = prompt.findViewById(R.id.instabug_prompt_options_list_view);
        // Finds the option by its title instead of its position; performItemClick passes the same
        // index as both position and id.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if ("Report a bug".contentEquals(((PromptOption) options.getAdapter().getItem(i)).title)) {
                options.performItemClick(null, i, i);
            }
        }
        // A blank ARGB bitmap compressed to PNG (the quality argument has no effect for PNG) gives
        // a decodable file, whose width of 40 the annotation test checks after saving.
        screenshot = new File(application.getFilesDir(), "bug-screenshot.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        com.instabug.bug.n_2.e().a.L = screenshot.getPath();
        // Built only after the screenshot file exists, from the activity the option click started.
        screen = Robolectric.buildActivity(ReportingContainerActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        // The form counts as ready once the fragment tagged "a" exists and its email field holds
        // text.
        await(() -> form() != null && form().emailView.getText().length() > 0);
        return form();
    }

    private BugReportConfig form() {
        // Returns null until the fragment is attached, which the await conditions that call it
        // allow for.
        return (BugReportConfig) screen.getSupportFragmentManager().findFragmentByTag("a");
    }

    private RecyclerView list() {
        return form().view.findViewById(R.id.instabug_lst_attachments);
    }

    @Test
    public void theScreenshotIsListedAndItsRemoveTakesItOffTheReport() throws Exception {
        openBugForm();
        // One row: the screenshot written by openBugForm.
        await(() -> list().getChildCount() == 1);
        list().getChildAt(0).findViewById(R.id.instabug_btn_remove_attachment).performClick();
        await(() -> list().getChildCount() == 0);
        // Removing the row also deletes the file itself.
        assertFalse(screenshot.exists());

        form().emailView.setText("jordan@example.com");
        form().descriptionEditText.setText("The deals tab stays blank");
        form().view.findViewById(R.id.instabug_bugreporting_send).performClick();
        // Only the visual steps' zip (the screens shown) goes with it.
        long zips = ((model.Bug) BugFilter.cache.get(0)).getAttachments().stream()
                .filter(a -> ((app.telemetry.ThreadSample) a).type == model.AttachmentType.VISUAL_USER_STEPS).count();
        // The zip count was read from the cached bug before this wait, and the server's
        // attachments_count must equal it, so the removed screenshot is not counted.
        await(() -> server.received.stream().anyMatch(r -> r.path.equals(SdkCoreHandlers.PREFIX + "/bugs")));
        // findFirst has a value here because the await above passed.
        StandInServer.Request sent = server.received.stream().filter(r -> r.path.equals(SdkCoreHandlers.PREFIX + "/bugs")).findFirst().get();
        assertEquals(zips, JsonParser.parseString(sent.body).getAsJsonObject().get("attachments_count").getAsInt());
    }

    @Test
    public void aTapOnTheScreenshotOpensItsAnnotationEachToolDrawsAndSaveWritesItBack() throws Exception {
        openBugForm();
        await(() -> list().getChildCount() == 1);
        long before = screenshot.lastModified();
        list().getChildAt(0).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("annotation") != null
                && screen.getSupportFragmentManager().findFragmentByTag("annotation").getView() != null);
        // Backdated by 10 seconds after the annotation opens, so a save within the same second
        // still shows as a later modification time.
        screenshot.setLastModified(before - 10_000L);
        android.view.View canvas = screen.getSupportFragmentManager().findFragmentByTag("annotation").getView()
                .findViewById(R.id.instabug_annotation_image);
        // Touch points are fractions of the view's laid-out size, so they land inside the canvas
        // whatever size it gets.
        float w = canvas.getWidth(), h = canvas.getHeight();
        // Down at the origin, move to the centre, up at the far corner: one stroke drawn before
        // any tool is picked.
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, w / 2, h / 2, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, w, h, 0));
        android.graphics.Canvas drawn = new android.graphics.Canvas(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
        canvas.draw(drawn); // the drag's path is drawn over the screenshot (what save writes)
        // The shadow canvas records draw calls, and exactly one path drawn is the stroke.
        assertEquals(1, ((org.robolectric.shadows.ShadowLegacyCanvas) org.robolectric.shadow.api.Shadow.extract(drawn)).getPathPaintHistoryCount());
        // tools and kinds are parallel arrays: kinds[i] is the shape class that a drag after
        // tapping tools[i] must add, so their orders must match.
        int[] tools = {R.id.instabug_annotation_arrow, R.id.instabug_annotation_rectangle, R.id.instabug_annotation_oval,
                R.id.instabug_annotation_magnifier, R.id.instabug_annotation_blur};
        Class<?>[] kinds = {shapes.ArrowShape.class, shapes.RotatableRect.class, shapes.CurveShape.class, shapes.Magnifier.class, shapes.BitmapShape.class};
        for (int i = 0; i < tools.length; i++) { // each tool's drag makes its shape on the canvas
            screen.getSupportFragmentManager().findFragmentByTag("annotation").getView().findViewById(tools[i]).performClick();
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, w / 4, h / 4, 0));
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, w / 3, h / 3, 0));
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, w / 2, h / 2, 0));
            // The newest entry of this list, checked below, is the one the drag just added.
            java.util.ArrayList made = ((com.instabug.chat.annotation.AnnotationView) canvas).H0.shapes;
            assertEquals(kinds[i], ((drawing.AnnotationShape) made.get(made.size() - 1)).shape.getClass());
        }
        android.graphics.Canvas all = new android.graphics.Canvas(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
        canvas.draw(all); // the path, arrow, rectangle and oval, the drag's area zoomed 2x and blurred
        org.robolectric.shadows.ShadowLegacyCanvas shown = org.robolectric.shadow.api.Shadow.extract(all);
        // Four paths: the stroke, arrow, rectangle and oval; the magnifier and blur are checked
        // through the scaled bitmaps in the description below.
        assertEquals(4, shown.getPathPaintHistoryCount());
        // Worked example: with a 40 x 60 canvas, (int)(w/4) and (int)(h/4) are 10 and 15, so the
        // text must contain "scaled to 20 x 30".
        assertTrue(shown.getDescription().contains("scaled to " + 2 * (int) (w / 4) + " x " + 2 * (int) (h / 4)));
        // A bitmap scaled to the whole view's size must also have been drawn.
        assertTrue(shown.getDescription().contains("scaled to " + (int) w + " x " + (int) h));
        screen.getSupportFragmentManager().findFragmentByTag("annotation").getView()
                .findViewById(R.id.instabug_annotation_save).performClick();
        // Saving goes back to the form, so the wait also needs the form's view and list again.
        await(() -> form() != null && form().view != null && list().getChildCount() == 1);
        // Compared with the backdated time, so any rewrite on save passes.
        assertTrue(screenshot.lastModified() > before - 10_000L);
        // The saved file still decodes at the original 40-pixel width, not at the view's size.
        assertEquals(40, BitmapFactory.decodeFile(screenshot.getPath()).getWidth());
    }

    @Test
    public void withTalkBackOnATapOnTheScreenshotShowsItsPreview() throws Exception {
        openBugForm();
        android.view.accessibility.AccessibilityManager accessibility = (android.view.accessibility.AccessibilityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        // Both flags are set because touch exploration is what TalkBack turns on; with it, the
        // same tap as in the annotation test opens a preview.
        shadowOf(accessibility).setEnabled(true);
        shadowOf(accessibility).setTouchExplorationEnabled(true);
        await(() -> list().getChildCount() == 1);
        list().getChildAt(0).performClick();
        // Waits for the preview fragment, its image view and a loaded drawable, since the image
        // arrives after the fragment is attached.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("visual_user_step_preview") instanceof bugreport.ui2.ReproStepPreviewFragment
                && ((bugreport.ui2.ReproStepPreviewFragment) screen.getSupportFragmentManager().findFragmentByTag("visual_user_step_preview")).stepPreview != null
                && ((bugreport.ui2.ReproStepPreviewFragment) screen.getSupportFragmentManager().findFragmentByTag("visual_user_step_preview")).stepPreview.getDrawable() != null);
        // The activity keeps the report's title while the preview is shown.
        assertEquals("Report a bug", String.valueOf(screen.getTitle()));
    }

    @Test
    public void anImagePickedFromTheGalleryIsListedAndUploadedWithTheReport() throws Exception {
        openBugForm();
        form().view.findViewById(R.id.instabug_add_attachment).performClick();
        // Once tapped, the add button hides to show the attachment choices.
        assertEquals(android.view.View.GONE, form().view.findViewById(R.id.instabug_add_attachment).getVisibility());
        form().view.findViewById(R.id.instabug_attach_gallery_image).performClick();
        // Robolectric records the intent instead of launching it, so the test builds the picker
        // activity from that intent itself.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(com.instabug.common.photopicker.PhotoPickerActivity.class.getName(), started.intent.getComponent().getClassName());
        com.instabug.common.photopicker.PhotoPickerActivity picker = Robolectric.buildActivity(
                com.instabug.common.photopicker.PhotoPickerActivity.class, started.intent).setup().get();
        android.content.Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Answers the picker's content request with the screenshot file's URI, as if the user had
        // picked it.
        shadowOf(picker).receiveResult(gallery, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(screenshot)));
        assertTrue(picker.isFinishing());
        // Passes the picker's own result code and intent back to the form, as the framework would
        // when the picker finishes.
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Two rows: the original screenshot and the picked image.
        await(() -> list().getChildCount() == 2);

        form().emailView.setText("jordan@example.com");
        form().descriptionEditText.setText("The deals tab stays blank");
        form().view.findViewById(R.id.instabug_bugreporting_send).performClick();
        await(() -> SdkCoreHandlers.BUG_UPLOADS.size() >= 3);
        // The third recorded upload must start with a count of one attachment.
        assertTrue(SdkCoreHandlers.BUG_UPLOADS.get(2).startsWith("1 attachments "));
    }

    @Test
    public void aCancelledGalleryPickIsReturnedAsCancelledAndAddsNothing() throws Exception {
        openBugForm();
        await(() -> list().getChildCount() == 1);
        form().view.findViewById(R.id.instabug_attach_gallery_image).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        com.instabug.common.photopicker.PhotoPickerActivity picker = Robolectric.buildActivity(
                com.instabug.common.photopicker.PhotoPickerActivity.class, started.intent).setup().get();
        // A cancel with no data, as when the user leaves the gallery without a pick.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // Still only the screenshot row; the cancelled pick added nothing.
        assertEquals(1, list().getChildCount());
    }

    /**
     * The sheet's video option: the projection's permission is granted (a binder standing in for
     * system_server's), the recording button shows on the app's screen, its tap records, its stop
     * opens the form with the video, which is uploaded with the report.
     */
    @Test
    public void aScreenRecordingFromTheFormIsListedAndUploadedWithTheReport() throws Exception {
        StartApp.allow("android.permission.RECORD_AUDIO"); // the user has allowed the microphone
        openBugForm();
        form().view.findViewById(R.id.instabug_add_attachment).performClick();
        form().view.findViewById(R.id.instabug_attach_video).performClick();
        // Picking video closes the form; it comes back only when the recording stops.
        assertTrue(screen.isFinishing());
        Application application = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<com.instabug.library.internal.video.RequestPermissionActivity> permission =
                Robolectric.buildActivity(com.instabug.library.internal.video.RequestPermissionActivity.class,
                        shadowOf(application).getNextStartedActivity()).setup();
        android.os.Binder grant = new android.os.Binder();
        // The dynamic proxy answers every IMediaProjection call: asBinder returns this binder,
        // boolean methods true, int methods 0 and everything else null.
        grant.attachInterface((android.os.IInterface) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {android.media.projection.IMediaProjection.class}, (proxy, method, args) ->
                        method.getName().equals("asBinder") ? grant : method.getReturnType() == boolean.class ? Boolean.TRUE
                                : method.getReturnType() == int.class ? 0 : null), "android.media.projection.IMediaProjection");
        android.os.Bundle extras = new android.os.Bundle();
        // Stored under the platform's projection extra key, so the result has the shape of the
        // system's own grant.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", grant);
        shadowOf(permission.get()).receiveResult(shadowOf(permission.get()).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new android.content.Intent().putExtras(extras));
        assertTrue(permission.get().isFinishing());
        // Destroying the finished permission activity before resuming home leaves home as the
        // activity in front.
        permission.pause().stop().destroy();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home); // back on the app
        // The button's root must be home's decor view, which shows it was added to the app's own
        // window.
        await(() -> com.instabug.bug.BugPlugin.recordingButton.recordingFab != null
                && com.instabug.bug.BugPlugin.recordingButton.recordingFab.getRootView() == home.getWindow().getDecorView());
        assertEquals(android.view.View.VISIBLE, com.instabug.bug.BugPlugin.recordingButton.muteFab.getVisibility());
        com.instabug.bug.BugPlugin.recordingButton.recordingFab.performClick();
        // The tap only records the service intent, so the test creates the service from it.
        org.robolectric.android.controller.ServiceController<com.instabug.bug.internal.video.ScreenRecordingService> service =
                Robolectric.buildService(com.instabug.bug.internal.video.ScreenRecordingService.class,
                        shadowOf(application).getNextStartedService()).create();
        // A device refuses the mediaProjection-typed service's foreground start unless its permissions are granted (declared).
        if (java.util.Arrays.stream(StartApp.allow("android.permission.FOREGROUND_SERVICE",
                "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION")).sum() < 0) {
            shadowOf(service.get()).setThrowInStartForeground(new SecurityException("foreground service type mediaProjection"));
        }
        service.startCommand(0, 1);
        // The shadow recorder must be recording once the start command has run.
        assertEquals(org.robolectric.shadows.ShadowMediaRecorder.STATE_RECORDING, shadowOf(service.get().c.recorder).getState());
        com.instabug.bug.BugPlugin.recordingButton.timestamp -= 2_000L; // its timer reads the wall clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Start moved back 2 s, then 1 s idled, so the timer shows at least 00:02; the pattern
        // allows up to 00:09 for slow runs.
        assertTrue(com.instabug.bug.BugPlugin.recordingButton.recordingFab.timeText.matches("00:0[2-9]"));
        new FileOutputStream(service.get().c.target).close(); // the shadow recorder writes no frames
        com.instabug.bug.BugPlugin.recordingButton.stopFab.performClick();
        android.content.Intent opened = shadowOf(application).getNextStartedActivity();
        // Stopping opens the reporting activity again with process extra 167.
        assertEquals(167, opened.getIntExtra("com.instabug.library.process", 0));
        // Stopping also stops the recording service.
        assertEquals(com.instabug.bug.internal.video.ScreenRecordingService.class.getName(),
                shadowOf(application).getNextStoppedService().getComponent().getClassName());
        screen = Robolectric.buildActivity(ReportingContainerActivity.class, opened).setup().get();
        // Two rows: the screenshot and the video, which the second row's video item confirms.
        await(() -> form() != null && list() != null && list().getChildCount() == 2);
        assertTrue(list().getChildAt(1).findViewById(R.id.instabug_attachment_video_item) != null);
        form().emailView.setText("jordan@example.com");
        form().descriptionEditText.setText("The deals tab stays blank");
        form().view.findViewById(R.id.instabug_bugreporting_send).performClick();
        long zips = ((model.Bug) BugFilter.cache.get(0)).getAttachments().stream()
                .filter(a -> ((app.telemetry.ThreadSample) a).type == model.AttachmentType.VISUAL_USER_STEPS).count();
        await(() -> SdkCoreHandlers.BUG_UPLOADS.size() == 3 + zips); // its state logs, the screenshot, the video and the zip
        // Worked example: with one zip, four uploads are awaited and attachments_count must be 3,
        // since the state logs are uploaded but not counted.
        assertEquals(2 + zips, JsonParser.parseString(SdkCoreHandlers.BUGS.get(0)).getAsJsonObject().get("attachments_count").getAsInt());
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds, each moving the looper clock by 100 ms and sleeping 50 ms of real time
        // for background threads: at most about 30 s real and 60 s looper time.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Checks once more, so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
