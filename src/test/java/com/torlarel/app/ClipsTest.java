package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.clips.ui.HomeFragment;
import server.StandInServer;

/** The Clips tab composes its feed, which loads the clips from the server, and likes them. */
@RunWith(RobolectricTestRunner.class)
public class ClipsTest {

    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    @Test
    public void theClipsTabLoadsTheClipsAndSendsALike() throws Exception {
        StandInServer[] server = new StandInServer[1];
        try {
            NavigationBaseActivity home = HomeBarStylesTest.start(server, "default", "1");
            BottomNavigationView bar = home.findViewById(R.id.bottomNavigationWithSpace);
            bar.setSelectedItemId(bar.getMenu().getItem(4).getItemId());
            // until the feed's model (made by its composition, which asked for the header) holds the clips
            settle(() -> server[0].received.stream().anyMatch(r -> r.path.equals("/v2/clips/header"))
                    && new ViewModelProvider(home).get(ClipsViewModel.class).state.getValue().clips.size() == 3
                    && new ViewModelProvider(home).get(ClipsViewModel.class).state.getValue().header != null);
            assertTrue(home.getSupportFragmentManager().findFragmentByTag("clips") instanceof HomeFragment);
            // The feed's composition made the view model (through Hilt's factory), which asked for both.
            assertTrue(server[0].received.stream().anyMatch(r -> r.path.equals("/v2/clips/header")));
            ClipsViewModel model = new ViewModelProvider(home).get(ClipsViewModel.class);
            assertEquals(3, model.state.getValue().clips.size());
            assertEquals("Welcome", model.state.getValue().header.getHeaderData().getTitle());
            // Video clips are counted apart from images: positions 0 and 2 are videos 0 and 1.
            assertEquals("{0=0, 2=1}", model.indexMap.toString());

            model.onClipAction("c1");
            settle(() -> Boolean.TRUE.equals(model.videoMap.getValue().get("c1"))
                    && server[0].received.stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals("/v2/clips/c1/like")));
            assertEquals(Boolean.TRUE, model.videoMap.getValue().get("c1"));
            assertTrue(server[0].received.stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals("/v2/clips/c1/like")));

            // The third clip's video has its own id (v3): the like sent under it is kept, and the reloaded feed shows it liked.
            model.onClipAction("v3");
            settle(() -> server[0].received.stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals("/v2/clips/v3/like")));
            model.refresh();
            settle(() -> model.state.getValue().clips.size() == 3 && Boolean.TRUE.equals(model.state.getValue().clips.get(2).getVideo().isLiked()));
            assertEquals(Boolean.TRUE, model.state.getValue().clips.get(2).getVideo().isLiked());
            assertEquals(Boolean.TRUE, model.videoMap.getValue().get("v3")); // the page reads its like under v3
        } finally {
            if (server[0] != null) {
                server[0].stop();
            }
        }
    }
}
