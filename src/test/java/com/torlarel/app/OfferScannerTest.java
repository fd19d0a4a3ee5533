/*
 * Checks that the feed's "Scan to unlock an offer" button fetches the scanner from the server and
 * opens a resumed ScannerFragment that shows the server's prompt text.
 */
package com.torlarel.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.scanner.ScannerFragment;
import server.StandInServer;

/** Scanner for gated offers: a feed button routed to a scanner fetches it and opens the scanner screen. */
@RunWith(RobolectricTestRunner.class)
public class OfferScannerTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aScannerRouteOpensTheScannerScreen() throws Exception {
        // A fresh server per test, stopped in @After.
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        assertTrue(OfferActionsTest.inRowShowing(shown, "Scan to unlock an offer", 0).performClick());
        // Polls up to 600 rounds until a ScannerFragment is resumed, so the view below is attached
        // and laid out.
        for (int i = 0; i < 600 && shown.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof ScannerFragment && f.isResumed()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The scanner's content must have been fetched from the gate1 scanner path.
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/scanner/gate1")));
        Fragment scanner = null;
        // Takes the last ScannerFragment in the manager's list; the assert below fails if the poll
        // never found one.
        for (Fragment f : shown.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScannerFragment) {
                scanner = f;
            }
        }
        assertNotNull("the scanner screen shows", scanner);
        List<String> texts = new ArrayList<>();
        OfferDetailTest.texts(scanner.getView(), texts);
        assertTrue(texts.toString(), texts.contains("Scan the shelf tag to unlock this offer"));
    }
}
