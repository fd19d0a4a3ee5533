/*
 * Checks the app's in-app update flow under Robolectric, with a FakeAppUpdateManager and a
 * StandInServer, and checks the store-update dialog built by DialogHelper. The first test marks an
 * update as available and stale, then launches the app. It polls the main looper with idle until
 * the fake reports its confirmation dialog, and next steps the fake through accept, download and
 * completion. restart and all then walk the decor view tree to find the shown Restart button. The
 * server field links a test to the @After stop, which stops a server only if a test created one.
 */
package com.torlarel.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.DialogHelper;
import server.StandInServer;

/**
 * The in-app update prompt: with an update on Play (the stand-in) that is 3 days old,
 * the home feed starts the flexible update; once it is downloaded the feed offers a restart, and
 * Restart installs it.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdatePromptTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aDownloadedUpdateOffersARestart() throws Exception {
        // The cast assumes the factory returns a FakeAppUpdateManager in this setup; any other
        // manager makes the test fail here with a ClassCastException.
        FakeAppUpdateManager play = (FakeAppUpdateManager) AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication());
        // 4300 is the version code the fake reports as available, and the staleness of 3 days
        // matches the age the class comment describes.
        play.setUpdateAvailable(4300);
        play.setClientVersionStalenessDays(3);
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        idle(play::isConfirmationDialogVisible);
        assertTrue("the feed starts the update flow", play.isConfirmationDialogVisible());
        // Steps the fake in the order a flexible update takes: the user accepts, the download
        // starts, then it completes.
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        // The Restart button shows up only after the main looper runs what the completed download
        // triggered, so this polls for it instead of looking right away.
        idle(() -> restart(shown) != null);
        assertTrue(texts(shown.getWindow().getDecorView(), new ArrayList<>()).contains("Update is ready to be installed!"));
        assertTrue(restart(shown).performClick());
        assertTrue("Restart installs the update", play.isInstallSplashScreenVisible());
    }

    /** Update on a device with no app for the store page closes the prompt; the app goes on. */
    @Test
    public void updateWithoutAStoreAppClosesThePrompt() {
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves an intent, which models a device that has no store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogHelper.showAppVersionUpdateDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper, such as the dismissal, before the
        // dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Returns the first shown Button whose text is exactly "Restart", or null. A null result
     * serves as "not yet" in the idle poll.
     */
    private static Button restart(FragmentActivity shown) {
        List<View> views = new ArrayList<>();
        all(shown.getWindow().getDecorView(), views);
        // isShown is true only when the view and all its ancestors are visible and attached, so a
        // hidden Restart button is not counted; contentEquals compares the CharSequence text
        // directly.
        return (Button) views.stream().filter(v -> v instanceof Button && v.isShown() && "Restart".contentEquals(((Button) v).getText()))
                .findFirst().orElse(null);
    }

    private static List<String> texts(View view, List<String> out) {
        OfferDetailTest.texts(view, out);
        return out;
    }

    /**
     * Runs at most 600 rounds. Each round moves the main looper clock on by 100 ms and sleeps 50
     * ms of real time so background work can finish, which allows up to 60 s of looper time and
     * about 30 s of wall time. On timeout it returns silently, and the assertion that follows
     * reports the failure.
     */
    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Collects the view tree in depth-first preorder, with each parent added before its children.
     */
    private static void all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
