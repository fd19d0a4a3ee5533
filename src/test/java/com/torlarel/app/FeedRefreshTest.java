/*
 * Checks two ways the home page is read again. The first is a pull to refresh, started by calling
 * the SwipeRefreshLayout's listener through reflection. The second is the page's interval timer,
 * reached by advancing the main looper by 300 seconds. Each read is counted from the server's log
 * of "/v2/pages/home" requests. The idle helper polls until the expected count, item total and
 * spinner state all hold.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import app.discounts.ui.DiscountFeedFragment;
import server.StandInServer;

/**
 * The offers feed's refresh: a pull to refresh reads the page again and shows it, the
 * spinner stops; the page's refresh interval (300 s) reads it again on its own, the list emptied
 * meanwhile and filled again.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRefreshTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void pullAndIntervalRefreshReadThePageAgain() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        DiscountFeedFragment feed = null;
        for (Fragment f : shown.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscountFeedFragment) {
                feed = (DiscountFeedFragment) f;
            }
        }
        assertNotNull(feed);
        assertEquals(1, pages());
        // An effectively final copy, so the lambdas below can read it.
        DiscountFeedFragment shownFeed = feed;

        SwipeRefreshLayout pull = (SwipeRefreshLayout) feed.binding.captionView;
        // The interval's countdown restarts when a load has been read: the refresh's own answer.
        idle(() -> shownFeed.getViewModel().getRefreshTimer() != null);
        Object firstTimer = feed.getViewModel().getRefreshTimer();
        pull.setRefreshing(true);
        // The listener is read from the private mListener field so the test can call onRefresh
        // directly instead of simulating a swipe; setRefreshing(true) beforehand matches the
        // spinner state a real swipe leaves.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        idle(() -> pages() == 2 && !pull.isRefreshing() && shownFeed.mAdapter.getItemCount() == 8
                && shownFeed.getViewModel().getRefreshTimer() != firstTimer);
        assertEquals(2, pages());
        assertEquals(8, feed.mAdapter.getItemCount());
        assertFalse("the spinner stops", pull.isRefreshing());

        // Advances virtual time by the whole interval at once, so the timer fires with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        idle(() -> pages() == 3 && shownFeed.mAdapter.getItemCount() == 8);
        assertEquals(3, pages());
        assertEquals(8, feed.mAdapter.getItemCount());
    }

    private long pages() {
        // Counts every logged request to the home page path, the launch's first load included,
        // which is why the expected counts run 1, 2, 3.
        return server.received.stream().filter(r -> r.path.equals("/v2/pages/home")).count();
    }

    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 600 turns of 100 ms looper time and 50 ms real sleep; on timeout it returns
        // without failing, and the assertions after it report the failure.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
