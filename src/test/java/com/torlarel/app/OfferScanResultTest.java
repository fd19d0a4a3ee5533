package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.barcode.BarcodeGenerator;
import app.carwash.CarWashFrames;
import app.scanner.ScannerFragment;
import server.StandInServer;

/**
 * Scanning: the gated offer's scanner (opened from the feed's "Scan to unlock" button)
 * reads the shelf tag from a camera frame through its own analyzer and ML Kit, and the value it
 * read goes back to the screen that asked: submitted to scanner/{id}, whose answer the home
 * screen shows; a code the server finds not valid shows its invalid answer, and the camera then
 * binds again for the next code.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferScanResultTest {

    private StandInServer server;

    @After
    public void stop() throws Exception {
        if (server != null) {
            server.stop();
        }
        // CameraX, as a test's scanner set it up (its provider is process-wide), goes.
        androidx.camera.lifecycle.ProcessCameraProvider.shutdown().get(30, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Opens the feed's "Scan to unlock" scanner from the start. */
    private ScannerFragment openScanner(FragmentActivity shown) throws Exception {
        assertTrue(OfferActionsTest.inRowShowing(shown, "Scan to unlock an offer", 0).performClick());
        ScannerFragment scanner = null;
        for (int i = 0; i < 600 && scanner == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            for (Fragment f : shown.getSupportFragmentManager().getFragments()) {
                if (f instanceof ScannerFragment && f.isResumed()) {
                    scanner = (ScannerFragment) f;
                }
            }
        }
        assertNotNull("the scanner screen shows", scanner);
        return scanner;
    }

    @Test
    public void aScannedShelfTagUnlocksTheOffer() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        // The device stands at the store: the scanned code goes with its position.
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(41.5);
        here.setLongitude(-81.69);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) shown.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        // The user has allowed the camera: the scanner binds it as it opens, on CameraX as the app sets it up.
        StartApp.allow(android.Manifest.permission.CAMERA);
        ScannerFragment scanner = openScanner(shown);
        for (int i = 0; i < 600 && scanner.cameraProvider == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull(scanner.cameraProvider);

        // The camera frame the scanner's analyzer gets shows the shelf tag's code.
        new app.runner.EmailCallback(scanner, 23, new kotlin.jvm.internal.Ref.BooleanRef())
                .analyze(CarWashFrames.proxy(new BarcodeGenerator(300, 300, "0123456789012", "qr_code").generate()));
        StandInServer.Request posted = null;
        for (int i = 0; i < 600 && posted == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            posted = server.received.stream().filter(r -> r.method.equals("POST") && r.path.equals("/v2/scanner/gate1"))
                    .findFirst().orElse(null);
        }
        assertNotNull("the scanned code reached the server", posted);
        // (The stand-in answers the toast only for the gate's own code, 0123456789012.)
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 600 && !texts.contains("Offer unlocked"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            texts.clear();
            OfferDetailTest.texts(shown.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("Offer unlocked"));
        com.google.gson.JsonObject sent = server.offers.data.getAsJsonArray("scanner_submits").get(0).getAsJsonObject();
        assertEquals("0123456789012 41.5 -81.69", sent.get("code").getAsString() + " " + sent.get("latitude").getAsString()
                + " " + sent.get("longitude").getAsString());
    }

    @Test
    public void aRefusedCodeShowsTheAnswersInvalidAndTheCameraScansAgain() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        ScannerFragment scanner = openScanner(shown);
        new app.runner.EmailCallback(scanner, 23, new kotlin.jvm.internal.Ref.BooleanRef())
                .analyze(CarWashFrames.proxy(new BarcodeGenerator(300, 300, "4006381333931", "qr_code").generate()));
        // The server finds the code not valid: its invalid subject and button show.
        for (int i = 0; i < 600 && !(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        android.app.AlertDialog refused = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        OfferDetailTest.texts(refused.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("That is not the shelf tag of this offer.", "Scan again")));
        // Its button binds the camera again, with a new analyzer for the next code.
        assertNull(scanner.cameraProvider);
        assertTrue(refused.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        for (int i = 0; i < 600 && scanner.cameraProvider == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull(scanner.cameraProvider);
    }
}
