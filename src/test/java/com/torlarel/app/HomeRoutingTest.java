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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SplashActivity;
import com.torlarel.app.model.Feature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.Screen;
import server.StandInServer;

/**
 * Issue 3, routing: from the home screen the app's start opens, each bar tab, openScreen and
 * routeFeature reach the screen they name. A screen's own content is its own issue: what is
 * checked here is that the named screen is attached (content errors are noted, not failed on).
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

    private NavigationBaseActivity home() throws Exception {
        StandInServer[] holder = new StandInServer[1];
        try {
            NavigationBaseActivity home = HomeBarStylesTest.start(holder, "default", "1");
            home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                    attached.add(f.getClass().getSimpleName());
                }
            }, true);
            return home;
        } finally {
            server = holder[0];
        }
    }

    /** Runs one navigation and returns the screens it attached. */
    private List<String> opens(Runnable action) {
        attached.clear();
        try {
            action.run();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException contentError) {
            System.out.println("  (screen content: " + contentError + ")");
        }
        return new ArrayList<>(attached);
    }

    @Test
    public void eachBarTabOpensItsScreen() throws Exception {
        NavigationBaseActivity home = home();
        BottomNavigationView bar = home.findViewById(R.id.bottomNavigationWithSpace);
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("Clips", "HomeFragment");
        expected.put("Menu", "MenuFragment");
        expected.put("Rewards", "LoyaltyLoginContainerFragment");
        expected.put("Deals", "DiscountFeedFragment");
        expected.put("Stores", "StoreMapFragment");
        for (Map.Entry<String, String> tab : expected.entrySet()) {
            int id = -1;
            for (int i = 0; i < bar.getMenu().size(); i++) {
                if (tab.getKey().contentEquals(bar.getMenu().getItem(i).getTitle())) {
                    id = bar.getMenu().getItem(i).getItemId();
                }
            }
            int itemId = id;
            List<String> opened = opens(() -> bar.findViewById(itemId).performClick());
            assertTrue(tab.getKey() + " opened " + opened, opened.contains(tab.getValue()));
            assertEquals(itemId, bar.getSelectedItemId());
        }
    }

    @Test
    public void openScreenReachesTheScreensItNames() throws Exception {
        NavigationBaseActivity home = home();
        Map<Screen, String> expected = new LinkedHashMap<>();
        expected.put(Screen.SUPPORT, "FeedbackCategoryFragment");
        expected.put(Screen.INBOX, "InboxFragment");
        expected.put(Screen.SHARE, "ShareFragment");
        expected.put(Screen.GAME, "GameTabsFragment");
        expected.put(Screen.SETTING, "SettingsFragment");
        expected.put(Screen.STORE_FILTERS, "StoreFiltersFragment");
        expected.put(Screen.GAME_LEADERBOARD, "LeaderBoardFragment");
        expected.put(Screen.ORDER_ITEM, "OrderingItemFragment");
        expected.put(Screen.MANAGE_CAR_WASH, "ManagePlanFragment");
        expected.put(Screen.CONTACTS, "ContactPickerFragment");
        expected.put(Screen.MENU, "MenuFragment");
        for (Map.Entry<Screen, String> screen : expected.entrySet()) {
            List<String> opened = opens(() -> home.openScreen(screen.getKey()));
            assertTrue(screen.getKey() + " opened " + opened, opened.contains(screen.getValue()));
        }
    }

    @Test
    public void routeFeatureFollowsEachRouteType() throws Exception {
        NavigationBaseActivity home = home();
        assertTrue(opens(() -> home.routeFeature(new Feature("https://example.com", "website")))
                .contains("RTWebViewFragment"));
        assertTrue(opens(() -> home.routeFeature(new Feature("https://example.com/game", "game_website")))
                .contains("WebViewFragment"));
        assertTrue(opens(() -> home.routeFeature(new Feature("support", "view"))).contains("FeedbackCategoryFragment"));
        opens(() -> home.routeFeature(new Feature("https://example.com/out", "external_website")));
        Intent external = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        opens(() -> home.routeFeature(new Feature("5551234", "phone")));
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        opens(() -> home.routeFeature(new Feature("", "app_restart")));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theMenuListsTheSecondaryFeaturesAndOpensThem() throws Exception {
        NavigationBaseActivity home = home();
        BottomNavigationView bar = home.findViewById(R.id.bottomNavigationWithSpace);
        assertTrue(opens(() -> bar.findViewById(Screen.MENU.getId()).performClick()).contains("MenuFragment"));
        androidx.recyclerview.widget.RecyclerView list = home.findViewById(2131363101);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> rows = new ArrayList<>();
        android.view.View support = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            String title = String.valueOf(((android.widget.TextView) row.findViewById(2131363155)).getText());
            rows.add(title);
            if (title.equals("Support")) {
                support = row;
            }
        }
        // The settings row first (the account row), then SECONDARY_FEATURES in order.
        assertEquals(3, rows.size());
        assertEquals("[Find a Store, Support]", rows.subList(1, 3).toString());
        android.view.View tap = support;
        assertTrue(opens(tap::performClick).contains("FeedbackCategoryFragment"));
    }

    @Test
    public void aDeepLinkWithTheAppsSchemeOpensItsRoute() throws Exception {
        NavigationBaseActivity home = home();
        // The scheme is the app config's url_scheme; hosts "view" and "page" route the last segment.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("torlarel://view/support"));
        List<String> opened = opens(() -> home.onNewIntent(link));
        assertTrue("torlarel://view/support opened " + opened, opened.contains("FeedbackCategoryFragment"));
        List<String> other = opens(() -> home.onNewIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("other://view/support"))));
        assertTrue("another scheme opened " + other, other.isEmpty());
    }
}
