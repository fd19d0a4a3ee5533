package com.torlarel.app;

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

import server.StandInServer;

/** Server-driven modal (issue 5): clipping an offer gated by a modal fetches the modal and shows it. */
@RunWith(RobolectricTestRunner.class)
public class OfferModalTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void clippingAGatedOfferShowsItsModal() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        View add = OfferActionsTest.inRowShowing(shown, "$2 off local honey", R.id.addCheckBox);
        assertTrue(add.performClick());
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/modal/zip_code")));
        Fragment modal = shown.getSupportFragmentManager().findFragmentByTag("modal_fragmnet");
        assertNotNull("the modal shows", modal);
        List<String> texts = new ArrayList<>();
        OfferDetailTest.texts(modal.getView(), texts);
        assertTrue(texts.toString(), texts.contains("Your zip code"));
    }
}
