package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StandInServer;

/** Issue 6: the clips pager lays out the first clip's page, which plays it and pre-caches the videos. */
@RunWith(RobolectricTestRunner.class)
public class ClipsPagerTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    @Test
    public void theFirstPagePlaysItsClipAndPreCachesTheNextVideo() throws Exception {
        StandInServer[] server = new StandInServer[1];
        try {
            NavigationBaseActivity home = HomeBarStylesTest.start(server, "default", "1");
            BottomNavigationView bar = home.findViewById(R.id.bottomNavigationWithSpace);
            bar.setSelectedItemId(bar.getMenu().getItem(4).getItemId());
            settle();
            ClipsViewModel model = new ViewModelProvider(home).get(ClipsViewModel.class);
            // The settled first page (clip c1, a video) started the shared player on its item...
            ExoPlayer player = model.state.getValue().player;
            assertEquals(0, player.getCurrentMediaItemIndex());
            assertTrue(player.getCurrentMediaItem().uri.toString().endsWith("/media/c1.mp4"));
            assertTrue(player.isPlaying());
            // ...and, once its first frame showed, pre-cached the first 1 MiB of it and of the next video (c3).
            Cache cache = model.cache.getCache();
            String media = server[0].baseUrl().replace("/v2/", "/media/");
            assertEquals(1 << 20, cache.getCachedBytes(media + "c1.mp4", 0, -1));
            assertEquals(1 << 20, cache.getCachedBytes(media + "c3.mp4", 0, -1));
        } finally {
            if (server[0] != null) {
                server[0].stop();
            }
        }
    }
}
