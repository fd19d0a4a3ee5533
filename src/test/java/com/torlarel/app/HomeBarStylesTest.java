/*
 * Checks that the kind of bottom bar follows features.config.bottom_bar, and that Clips joins the
 * bar only when attributes.enable_clips is "1". The static start() copies the default data, sets
 * those two fields, writes them to a temp file, builds a StandInServer on it and launches the app,
 * asserting that home opened. It is static and hands the server back through a one-slot array so
 * HomeRoutingTest can reuse it. The instance overload copies that slot into the field in a finally
 * block, so stop() can shut the server down even when launch or the assertion fails.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlarel.app.R;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.bubbleactivebottomnavigation.FluidBottomNavigation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** Home: the bottom bar built from the server's primary features, in each configured style. */
@RunWith(RobolectricTestRunner.class)
public class HomeBarStylesTest {

    /**
     * Filled from the holder by start(bar, clips) and stopped after each test.
     */
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the app against the stand-in data with the given bar style and clips switch. */
    static NavigationBaseActivity start(StandInServer[] holder, String bar, String clips) throws Exception {
        // The default file is read afresh on each call, so edits never leak between tests.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StandInServer.defaultDataFile().toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject features = data.getAsJsonObject("app_version").getAsJsonObject("features");
        // Both values are written as strings; the tests pass "0" or "1" for clips.
        features.getAsJsonObject("config").addProperty("bottom_bar", bar);
        features.getAsJsonObject("attributes").addProperty("enable_clips", clips);
        File file = File.createTempFile("standin", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Stored before launch, so a failed launch still leaves the server reachable for stopping.
        holder[0] = new StandInServer(file);
        Activity shown = StartApp.launch(holder[0]);
        // The message shows which activity actually came up if it isn't home.
        assertTrue(String.valueOf(shown), shown instanceof NavigationBaseActivity);
        return (NavigationBaseActivity) shown;
    }

    private NavigationBaseActivity start(String bar, String clips) throws Exception {
        StandInServer[] holder = new StandInServer[1];
        try {
            return start(holder, bar, clips);
        } finally {
            server = holder[0];
        }
    }

    /**
     * Returns titles in menu order; String.valueOf turns a null title into "null" instead of
     * throwing.
     */
    private static List<String> titles(Menu menu) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            out.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        return out;
    }

    /**
     * Launches with clips off and checks that the view for this style is visible, lists exactly
     * the four primary features in order with Menu last, and has its first item selected. It
     * returns the activity for style-specific checks. The bar name serves as the assertion
     * message.
     */
    private NavigationBaseActivity assertMenuBar(String bar, int viewId) throws Exception {
        NavigationBaseActivity home = start(bar, "0");
        BottomNavigationView view = home.findViewById(viewId);
        assertEquals(bar, View.VISIBLE, view.getVisibility());
        assertEquals(bar, "[Deals, Stores, Rewards, Menu]", titles(view.getMenu()).toString());
        assertEquals(bar, view.getMenu().getItem(0).getItemId(), view.getSelectedItemId());
        return home;
    }

    @Test
    public void theDefaultBarListsThePrimaryFeaturesInOrderWithMenuLast() throws Exception {
        assertMenuBar("default", R.id.bottomNavigationWithSpace);
    }

    @Test
    public void theFloatingBarShows() throws Exception {
        // The floating style shares the default bar's view id and differs only by the shadow view
        // it shows.
        assertEquals(View.VISIBLE, assertMenuBar("floating", R.id.bottomNavigationWithSpace).findViewById(R.id.shadow).getVisibility());
    }

    @Test
    public void theFilledHighlightBarShows() throws Exception {
        assertMenuBar("filled_highlight", R.id.bottomNavigationWithIndicator);
    }

    @Test
    public void theBubbleAboveBarShows() throws Exception {
        assertMenuBar("bubble_above", R.id.bottomNavigationBubbleAbove);
    }

    @Test
    public void theBubbleActiveBarShowsTheFluidBarWithClipsWhenEnabled() throws Exception {
        // bubble_active uses FluidBottomNavigation, whose labels come from getItems() rather than
        // a Menu.
        NavigationBaseActivity home = start("bubble_active", "1");
        FluidBottomNavigation fluid = home.findViewById(R.id.fluidBottomNavigation);
        assertNotNull(fluid);
        assertEquals(View.VISIBLE, fluid.getVisibility());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < fluid.getItems().size(); i++) {
            titles.add(fluid.getItems().get(i).label);
        }
        // With clips "1", Clips is appended after Menu.
        assertEquals("[Deals, Stores, Rewards, Menu, Clips]", titles.toString());
        // The first tab's feed is expected under the tag "discount_main_fragment".
        assertNotNull("the first tab's feed opens", home.getSupportFragmentManager().findFragmentByTag("discount_main_fragment"));
    }

    @Test
    public void clipsJoinsTheBarOnlyWhenEnabled() throws Exception {
        // The same bar with clips on grows from four items to five.
        NavigationBaseActivity home = start("default", "1");
        BottomNavigationView view = home.findViewById(R.id.bottomNavigationWithSpace);
        assertEquals("[Deals, Stores, Rewards, Menu, Clips]", titles(view.getMenu()).toString());
    }
}
