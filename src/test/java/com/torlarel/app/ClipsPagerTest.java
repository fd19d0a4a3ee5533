/*
 * Drives the Clips tab of the started app under Robolectric and checks its pager through the
 * Compose semantics tree rather than through views. Each test starts the app with
 * HomeBarStylesTest.start, which fills server[0]. openClips then selects the tab and waits until
 * the feed's model holds a playing shared player. The helpers all search the ComposeView inside
 * the fragment tagged "clips": click invokes a labelled node's click action, find returns the
 * first node carrying a semantics key, scrollTo invokes the pager's scroll-to-index action, and
 * icon reads the drawable id an icon paints. Every wait goes through settle, which advances the
 * main looper's clock and also sleeps in real time so that work on other threads can progress.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import server.StandInServer;

/** The clips pager lays out the first clip's page, which plays it, pre-caches the videos and acts on its buttons. */
@RunWith(RobolectricTestRunner.class)
public class ClipsPagerTest {
    private final StandInServer[] server = new StandInServer[1];

    @After
    public void stopServer() {
        // Still null when a test fails before start has filled the slot.
        if (server[0] != null) {
            server[0].stop();
        }
    }

    /**
     * Polls done up to 1000 times; each round advances the main looper 100 ms and sleeps 30 ms of
     * real time, so the worst case is about 130 s. It returns without failing when done never
     * holds, and the caller's assertions then report the failure.
     */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** From the start, opens the Clips tab and returns the feed's model. */
    private ClipsViewModel openClips(NavigationBaseActivity home) throws Exception {
        BottomNavigationView bar = home.findViewById(R.id.bottomNavigationWithSpace);
        // Index 4 is the fifth menu item, the one that opens the Clips tab.
        bar.setSelectedItemId(bar.getMenu().getItem(4).getItemId());
        // until the feed's model (made by its composition, which asked for the header) plays the first clip
        settle(() -> server[0].received.stream().anyMatch(r -> r.path.equals("/v2/clips/header"))
                && new ViewModelProvider(home).get(ClipsViewModel.class).state.getValue().player != null
                && new ViewModelProvider(home).get(ClipsViewModel.class).state.getValue().player.isPlaying());
        // ViewModelProvider on the activity returns the instance held in the activity's store, so
        // this is the same model the composition created and the lambdas above polled.
        return new ViewModelProvider(home).get(ClipsViewModel.class);
    }

    /**
     * Depth-first search that returns the first ComposeView in the view tree, or null.
     */
    private static ComposeView composeView(View view) {
        if (view instanceof ComposeView) {
            return (ComposeView) view;
        }
        // The instanceof check in the condition skips the loop for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ComposeView found = composeView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks (its semantics' click action, as accessibility does) the clickable node described or labelled so. */
    private static void click(NavigationBaseActivity home, String label) {
        // The fragment tagged "clips" must already have its view; otherwise composeView gets null
        // and the lookup fails with an exception.
        ComposeView feed = composeView(home.getSupportFragmentManager().findFragmentByTag("clips").getView());
        assertTrue(label + " not on the page", click(feed.getSemanticsOwner().getRootSemanticsNode(), label));
    }

    @SuppressWarnings("unchecked")
    private static boolean click(SemanticsNode node, String label) {
        SemanticsConfiguration config = node.getConfig();
        // getOrNull gives null when the node has no click action, so a node that only shows the
        // label is never invoked.
        AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(config, SemanticsActions.INSTANCE.getOnClick());
        List<String> labels = new ArrayList<>();
        // Content descriptions and texts are gathered together, so a button matches on either one.
        List<String> descriptions = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getContentDescription());
        if (descriptions != null) {
            labels.addAll(descriptions);
        }
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getText());
        for (int i = 0; texts != null && i < texts.size(); i++) {
            labels.add(texts.get(i).getText());
        }
        // Only a node that is both clickable and carries the label is invoked; the search stops at
        // the first such node in depth-first order.
        if (onClick != null && labels.contains(label)) {
            onClick.getAction().invoke();
            return true;
        }
        // The children are searched only when this node itself does not match.
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, label)) {
                return true;
            }
        }
        return false;
    }

    /** The first node (depth first) that has this semantics key, or null. */
    private static <T> T find(SemanticsNode node, androidx.compose.ui.semantics.SemanticsPropertyKey<T> key) {
        // This node is checked before its children, so a parent holding the key wins over its
        // descendants.
        T found = SemanticsConfigurationKt.getOrNull(node.getConfig(), key);
        for (int i = 0; found == null && i < node.getChildren().size(); i++) {
            found = find(node.getChildren().get(i), key);
        }
        return found;
    }

    /** Scrolls the feed's pager to this page, as accessibility does. */
    @SuppressWarnings("unchecked")
    private static void scrollTo(NavigationBaseActivity home, int page, java.util.function.BooleanSupplier done) throws InterruptedException {
        ComposeView feed = composeView(home.getSupportFragmentManager().findFragmentByTag("clips").getView());
        // The first scroll-to-index action in depth-first order; if none is found, scroll is null
        // and the next line throws.
        AccessibilityAction<kotlin.jvm.functions.Function1<Integer, Boolean>> scroll =
                find(feed.getSemanticsOwner().getRootSemanticsNode(), SemanticsActions.INSTANCE.getScrollToIndex());
        // page is the pager's zero-based index, so 1 is the second clip.
        scroll.getAction().invoke(page);
        // Invoking the action only requests the scroll; settle waits for its effect.
        settle(done);
    }

    @Test
    public void theFirstPagePlaysItsClipAndPreCachesTheNextVideo() throws Exception {
        ClipsViewModel model = openClips(HomeBarStylesTest.start(server, "default", "1"));
        // The settled first page (clip c1, a video) started the shared player on its item...
        ExoPlayer player = model.state.getValue().player;
        assertEquals(0, player.getCurrentMediaItemIndex());
        assertTrue(player.getCurrentMediaItem().uri.toString().endsWith("/media/c1.mp4"));
        assertTrue(player.isPlaying());
        // ...and, once its first frame showed, pre-cached the first 1 MiB of it and of the next video (c3).
        Cache cache = model.cache.getCache();
        // Media addresses come from the server's base URL with its "/v2/" segment swapped for
        // "/media/", so a base ending in "/v2/" yields ".../media/c1.mp4".
        String media = server[0].baseUrl().replace("/v2/", "/media/");
        // 1 << 20 is 1,048,576 bytes, or 1 MiB. A length of -1 counts cached bytes from position 0
        // to the end of the content, so the total matches only when exactly that prefix is cached.
        settle(() -> cache.getCachedBytes(media + "c1.mp4", 0, -1) == 1 << 20 && cache.getCachedBytes(media + "c3.mp4", 0, -1) == 1 << 20);
        assertEquals(1 << 20, cache.getCachedBytes(media + "c1.mp4", 0, -1));
        assertEquals(1 << 20, cache.getCachedBytes(media + "c3.mp4", 0, -1));
    }

    @Test
    public void thePageLikesItsClip() throws Exception {
        NavigationBaseActivity home = HomeBarStylesTest.start(server, "default", "1");
        ClipsViewModel model = openClips(home);
        click(home, "ThumbUp");
        // Waits for both the local like state and the PUT, because either one may arrive first.
        settle(() -> Boolean.TRUE.equals(model.videoMap.getValue().get("c1"))
                && server[0].received.stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals("/v2/clips/c1/like")));
        assertEquals(Boolean.TRUE, model.videoMap.getValue().get("c1"));
        assertTrue(server[0].received.stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals("/v2/clips/c1/like")));
    }

    @Test
    public void thePageMutesAndUnmutesThePlayer() throws Exception {
        NavigationBaseActivity home = HomeBarStylesTest.start(server, "default", "1");
        ExoPlayer player = openClips(home).state.getValue().player;
        // The volume button (described "Share" in the app) toggles the shared player's volume.
        click(home, "Share");
        // Waits for both the volume and the icon, because the recomposition that draws the new
        // icon can lag behind the volume change.
        settle(() -> player.getVolume() == 0f && icon(home, "Share") == R.drawable.clips_sound_off);
        assertEquals(0f, player.getVolume(), 0f);
        assertEquals(R.drawable.clips_sound_off, icon(home, "Share"));
        click(home, "Share");
        settle(() -> player.getVolume() == 1f && icon(home, "Share") == R.drawable.clips_sound_on);
        assertEquals(1f, player.getVolume(), 0f);
        assertEquals(R.drawable.clips_sound_on, icon(home, "Share"));
    }

    @Test
    public void aPausedClipStaysPausedWhenItsPageRecomposes() throws Exception {
        NavigationBaseActivity home = HomeBarStylesTest.start(server, "default", "1");
        ExoPlayer player = openClips(home).state.getValue().player;
        // Paused as a tap pauses it; muting then draws the settled page again.
        player.setPlayWhenReady(false);
        click(home, "Share");
        settle(() -> icon(home, "Share") == R.drawable.clips_sound_off);
        // The recomposition caused by muting must not turn play-when-ready back on.
        assertFalse(player.getPlayWhenReady());
    }

    /** The drawable the icon described so paints (its painter element, in the unmerged semantics). */
    private static int icon(NavigationBaseActivity home, String label) {
        ComposeView feed = composeView(home.getSupportFragmentManager().findFragmentByTag("clips").getView());
        // Breadth-first walk that uses the growing list as a queue. The unmerged tree keeps the
        // icon's own description and modifiers instead of merging them into the parent button.
        List<SemanticsNode> nodes = new ArrayList<>(List.of(feed.getSemanticsOwner().getUnmergedRootSemanticsNode()));
        for (int i = 0; i < nodes.size(); i++) {
            List<String> descriptions = SemanticsConfigurationKt.getOrNull(nodes.get(i).getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            for (androidx.compose.ui.layout.ModifierInfo info : nodes.get(i).getLayoutInfo().getModifierInfo()) {
                // The painter modifier is recognised by its class's simple name and read through
                // reflection. A node whose descriptions lack the label is skipped even when it
                // paints something.
                if (descriptions != null && descriptions.contains(label) && info.getModifier().getClass().getSimpleName().equals("PainterElement")) {
                    try {
                        java.lang.reflect.Method painter = info.getModifier().getClass().getMethod("getPainter");
                        painter.setAccessible(true);
                        // The cast expects a painter loaded from a drawable resource; getId is
                        // that resource's id, which the tests compare with R.drawable values.
                        return ((androidx.compose.ui.res.DrawableResourcePainter) painter.invoke(info.getModifier())).getId();
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                }
            }
            nodes.addAll(nodes.get(i).getChildren());
        }
        // 0 when no labelled painter is found. It matches no drawable id, so a settle waiting on
        // icon keeps polling.
        return 0;
    }

    @Test
    public void theRouteButtonPausesAndOpensTheClipsRoute() throws Exception {
        NavigationBaseActivity home = HomeBarStylesTest.start(server, "default", "1");
        ExoPlayer player = openClips(home).state.getValue().player;
        List<String> attached = new ArrayList<>();
        // Registered with recursion enabled, so fragments attached through child fragment managers
        // are recorded too, by simple class name and in attach order.
        home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                attached.add(f.getClass().getSimpleName());
            }
        }, true);
        // c1's route button ("Order now") leads to its route, the store directory.
        click(home, "Order now");
        // Runs the main looper one task at a time, up to 100 tasks, and stops as soon as
        // StoreMapFragment has attached.
        for (int i = 0; i < 100 && !attached.contains("StoreMapFragment"); i++) {
            try {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } catch (RuntimeException screenContent) {
                System.out.println("  (screen content: " + screenContent + ")");
            }
        }
        assertFalse(player.getPlayWhenReady());
        assertTrue(String.valueOf(attached), attached.contains("StoreMapFragment"));
    }

    @Test
    public void pagingPausesOnTheImageAndPlaysTheNextVideo() throws Exception {
        NavigationBaseActivity home = HomeBarStylesTest.start(server, "default", "1");
        ClipsViewModel model = openClips(home);
        ExoPlayer player = model.state.getValue().player;
        // Page 1 is an image (c2): the player stops playing.
        scrollTo(home, 1, () -> !player.getPlayWhenReady());
        assertFalse(player.getPlayWhenReady());
        // Page 2 is the second video (c3): the player plays its item.
        scrollTo(home, 2, () -> player.getCurrentMediaItemIndex() == 1 && player.isPlaying());
        assertEquals(1, player.getCurrentMediaItemIndex());
        assertTrue(player.getCurrentMediaItem().uri.toString().endsWith("/media/c3.mp4"));
        assertTrue(player.isPlaying());
    }
}
