/*
 * Opens the "videos" page through routeFeature, waits for its single-item feed, and checks that
 * the VideoViewHolder's player holds the expected media item and is set to play. The first test
 * follows that one player object from the row's PlayerView to the preview fragment's PlayerView
 * and back. It uses assertSame to check that the same player is attached at each step, and checks
 * that the preview's mute box sets the volume to 0. The second test calls the adapter's recycle
 * and bind hooks directly on the same holder and checks that the video is playing again.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.discounts.feed.VideoViewHolder;
import app.discounts.ui.DiscountFeedFragment;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import media.player.VideoPlayerFragment;
import server.StandInServer;

/**
 * The feed's video item and its preview: a page's video item plays its file in the row
 * (autoplay, looped); the row's full-screen button opens the preview (VideoPlayerFragment), which
 * plays the same player with its own mute box; leaving it gives the player back to the row.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedVideoTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aVideoItemPlaysAndOpensItsFullScreenPreview() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        home.routeFeature(new Feature("videos", "page", "Videos"));
        RecyclerView list = null;
        // Up to 30 seconds of wall time with 100 ms of looper time per turn; an item count of 1
        // marks the videos page as loaded.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && list == null; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof DiscountFeedFragment && f.getView() != null
                        && ((DiscountFeedFragment) f).mAdapter.getItemCount() == 1) {
                    list = (RecyclerView) ((DiscountFeedFragment) f).binding.closeView;
                }
            }
        }
        assertNotNull("the videos page shows", list);
        shadowOf(Looper.getMainLooper()).idle();
        VideoViewHolder row = (VideoViewHolder) list.findViewHolderForAdapterPosition(0);
        // getCurrentMediaItem is the item the row set on its player; its uri must be the page's
        // video file.
        assertEquals("https://media.mobile-app.example/feed/fall-deals.mp4", row.player.getCurrentMediaItem().uri.toString());
        // playWhenReady is the autoplay flag and can be true before the player is ready to play.
        assertTrue(row.player.getPlayWhenReady());
        PlayerView rowView = (PlayerView) row.binding.iconView;
        // assertSame checks identity: the row's view holds the holder's own player, not a copy.
        assertSame(row.player, rowView.getPlayer());

        // Full screen: the preview takes the player.
        assertTrue(((View) row.binding.subtitleView).performClick());
        // The preview is looked up by the tag "VideoPreviewFragment" and must be resumed, not only
        // added.
        idle(() -> home.getSupportFragmentManager().findFragmentByTag("VideoPreviewFragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("VideoPreviewFragment").isResumed());
        VideoPlayerFragment preview = (VideoPlayerFragment) home.getSupportFragmentManager().findFragmentByTag("VideoPreviewFragment");
        assertNotNull("the preview shows", preview);
        assertTrue(preview.isResumed());
        PlayerView full = preview.getView().findViewById(R.id.video_view);
        assertSame(row.player, full.getPlayer());
        // Null on the row's view shows the player was detached from it while the preview holds it.
        assertNull(rowView.getPlayer());
        CheckBox mute = full.findViewById(R.id.exo_mute);
        assertTrue(mute.performClick());
        // The volume is read from the row's player, so the preview's mute must act on that same
        // player; a delta of 0 demands exactly 0.
        assertEquals(0f, row.player.getVolume(), 0f);

        // Its full-screen button goes back; the row plays again.
        assertTrue(full.findViewById(R.id.exo_fullscreen).performClick());
        // Waits for both conditions: the preview is no longer resumed and the player is back on
        // the row's view.
        idle(() -> !(preview.isAdded() && preview.isResumed()) && rowView.getPlayer() == row.player);
        assertFalse(preview.isAdded() && preview.isResumed());
        assertSame(row.player, rowView.getPlayer());
    }

    @Test
    public void aRecycledVideoRowPlaysAgainWhenBoundAgain() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        home.routeFeature(new Feature("videos", "page", "Videos"));
        // A one-element array, so the lambda can store the fragment it finds.
        DiscountFeedFragment[] feed = new DiscountFeedFragment[1];
        idle(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof DiscountFeedFragment && f.getView() != null && ((DiscountFeedFragment) f).mAdapter.getItemCount() == 1) {
                    feed[0] = (DiscountFeedFragment) f;
                }
            }
            return feed[0] != null;
        });
        assertNotNull("the videos page shows", feed[0]);
        shadowOf(Looper.getMainLooper()).idle();
        VideoViewHolder row = (VideoViewHolder) ((RecyclerView) feed[0].binding.closeView).findViewHolderForAdapterPosition(0);

        // Calling onViewRecycled and then onBindViewHolder on the same holder reproduces a row
        // scrolled away and back, without any scrolling.
        feed[0].mAdapter.onViewRecycled(row);
        feed[0].mAdapter.onBindViewHolder(row, 0);

        // isPlaying is stricter than getPlayWhenReady: the player has to be actually playing.
        assertTrue(row.player.isPlaying());
    }

    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 1000 turns of 100 ms looper time and 30 ms real sleep; on timeout it returns
        // without failing, and the next assertion reports the failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
