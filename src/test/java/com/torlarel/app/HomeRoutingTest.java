package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonParser;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SplashActivity;
import com.torlarel.app.model.Feature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.Screen;
import server.StandInServer;

/**
 * Routing: from the home screen the app's start opens, routeFeature follows each route
 * type and openScreen reaches the VIEW screens it names. A screen's own content is checked elsewhere:
 * what is checked is that the named screen is attached (content errors are printed, not failed on).
 * The main looper is stepped a bounded number of tasks: a traversal that throws while a dialog
 * waits for its own traversal leaves that dialog's sync barrier behind, and idle() would then spin.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRoutingTest {

    private StandInServer server;
    private final List<String> attached = new ArrayList<>();

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs one navigation, lets its requests answer (up to 5 s) until done holds; returns the screens attached. */
    private List<String> opens(Runnable action, BooleanSupplier done) throws InterruptedException {
        attached.clear();
        try {
            action.run();
        } catch (RuntimeException contentError) {
            System.out.println("  (screen content: " + contentError + ")");
        }
        for (int round = 0; round < 1500 && (round == 0 || !done.getAsBoolean()); round++) {
            for (int i = 0; i < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                try {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                } catch (RuntimeException contentError) {
                    System.out.println("  (screen content: " + contentError + ")");
                }
            }
            Thread.sleep(20);
        }
        return new ArrayList<>(attached);
    }

    private void assertOpens(String screen, Runnable action) throws InterruptedException {
        List<String> opened = opens(action, () -> attached.contains(screen));
        assertTrue(screen + " not among " + opened, opened.contains(screen));
    }

    private Intent started(Runnable action) throws InterruptedException {
        opens(action, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void routeFeatureAndOpenScreenReachTheirScreens() throws Exception {
        StandInServer[] holder = new StandInServer[1];
        NavigationBaseActivity home;
        try {
            home = HomeBarStylesTest.start(holder, "default", "1");
        } finally {
            server = holder[0];
        }
        home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                attached.add(f.getClass().getSimpleName());
            }
        }, true);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // routeFeature, one case per route type
        assertOpens("DiscountFeedFragment", () -> home.routeFeature(new Feature("zip", "page")));
        assertOpens("RTWebViewFragment", () -> home.routeFeature(new Feature("https://example.com", "website")));
        assertOpens("WebViewFragment", () -> home.routeFeature(new Feature("https://example.com/game", "game_website")));
        assertOpens("ModalFragment", () -> home.routeFeature(new Feature("zip_code", "modal")));
        assertOpens("ScannerFragment", () -> home.routeFeature(new Feature("gate1", "scanner")));
        assertOpens("OrderingItemFragment", () -> home.routeFeature(new Feature("order_item", "ordering")));
        int depth = home.getSupportFragmentManager().getBackStackEntryCount();
        opens(() -> home.routeFeature(new Feature("", "back")),
                () -> home.getSupportFragmentManager().getBackStackEntryCount() < depth);
        assertEquals(depth - 1, home.getSupportFragmentManager().getBackStackEntryCount());
        int asked = server.received.size();
        opens(() -> home.routeFeature(new Feature("modal/zip_code", "api_trigger", null,
                JsonParser.parseString("{\"api_method\":\"GET\",\"zip\":\"44113\"}"))),
                () -> server.received.size() > asked);
        StandInServer.Request trigger = server.received.get(asked);
        assertEquals("GET /v2/modal/zip_code 44113", trigger.method + " " + trigger.path + " " + trigger.param("zip"));
        assertEquals(Intent.ACTION_VIEW, started(() -> home.routeFeature(new Feature("https://example.com/out", "external_website"))).getAction());
        assertEquals(Intent.ACTION_DIAL, started(() -> home.routeFeature(new Feature("5551234", "phone"))).getAction());

        // openScreen, the VIEW screens (tabs select, the others open over the home screen)
        assertOpens("StoreMapFragment", () -> home.openScreen(Screen.STORE_DIRECTORY));
        assertOpens("ShareFragment", () -> home.openScreen(Screen.SHARE));
        assertOpens("InboxFragment", () -> home.openScreen(Screen.INBOX));
        assertOpens("MenuFragment", () -> home.openScreen(Screen.MENU));
        assertOpens("FeedbackCategoryFragment", () -> home.openScreen(Screen.SUPPORT));
        assertOpens("GameTabsFragment", () -> home.openScreen(Screen.GAME));

        // a restart goes back to the splash
        Intent restart = started(() -> home.routeFeature(new Feature("", "app_restart")));
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
