package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.barcode.BarcodeGenerator;
import app.carwash.CarWashFrames;
import app.scanner.ScannerFragment;
import server.StandInServer;

/**
 * Issue 13, scanning: the gated offer's scanner (opened from the feed's "Scan to unlock" button)
 * reads the shelf tag from a camera frame through its own analyzer and ML Kit, and the value it
 * read goes back to the screen that asked: submitted to scanner/{id}, whose answer the home
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferScanResultTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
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
}
