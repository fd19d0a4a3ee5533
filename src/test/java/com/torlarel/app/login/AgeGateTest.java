/*
 * Each test rewrites one page of stubs/server/offers.json so its preview is age-gated and writes
 * the result to a temp file. That file's path is set in the standin.offers property before the
 * server is built and the app launched. For any page but home, the test then routes to that page.
 * settle pumps the main looper until a condition holds or 30 seconds pass. find locates the gate
 * among the top-level fragments and their children, and @After clears the property and stops the
 * server. One test submits an adult birthday and reloads the page; the other submits a minor's and
 * expects the gate and page closed.
 */
package com.torlarel.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.AgeGateFragment;
import com.torlarel.app.model.Feature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.discounts.ui.DiscountFeedFragment;
import server.StandInServer;

/**
 * The age gate (AgeGateFragment): a page whose preview is age-gated (home's, or one opened from
 * home) opens the gate over it; the birthday goes to submitAgeGate (specials/age_gate) and the
 * answer shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AgeGateTest {

    /**
     * Set only by openGate, so it stays null when a test fails before then, hence the null check
     * in stop.
     */
    private StandInServer server;

    @After
    public void stop() {
        // Cleared so later tests read the unmodified offers file.
        System.clearProperty("standin.offers");
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Returns silently on timeout; each caller asserts its own condition afterwards to report the
     * failure.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // the feed's load waits a second for a location (none is set here)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The condition is checked only after time has been advanced, so a pass always pumps
            // the looper at least once.
            if (done.getAsBoolean()) {
                return;
            }
        }
    }

    private FragmentActivity home;

    /**
     * page must be a key under "pages" in the offers file; the preview object it gets replaces any
     * existing one.
     */
    private AgeGateFragment openGate(String page) throws Exception {
        JsonObject offers = JsonParser.parseString(Files.readString(new File("stubs/server/offers.json").toPath(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject preview = new JsonObject();
        preview.addProperty("type", "age_gate");
        preview.addProperty("age_gate", true);
        preview.addProperty("age_gate_url", "");
        offers.getAsJsonObject("pages").getAsJsonObject(page).add("preview", preview);
        // Each run writes a fresh file, deleted when the JVM exits, so the checked-in stub stays
        // untouched.
        File file = File.createTempFile("offers", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), offers.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.offers", file.getPath());
        server = new StandInServer(StandInServer.defaultDataFile());
        home = (FragmentActivity) StartApp.launch(server);
        // Home is already on screen after launch; any other page has to be opened by routing to it
        // as a page feature.
        if (!page.equals("home")) {
            ((NavigationBaseActivity) home).routeFeature(new Feature(page, "page"));
        }
        // A one-element array lets the lambda passed to settle store the found gate.
        AgeGateFragment[] gate = new AgeGateFragment[1];
        // Waits for the view as well as the fragment, since text and submit call requireView,
        // which throws without one.
        settle(() -> (gate[0] = find(home)) != null && gate[0].getView() != null);
        assertNotNull("the age gate opens over the feed", gate[0]);
        return gate[0];
    }

    /**
     * Looks one level deep: a fragment's children are checked before the fragment itself, and the
     * first gate found is returned, or null.
     */
    private static AgeGateFragment find(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof AgeGateFragment) {
                    return (AgeGateFragment) c;
                }
            }
            if (f instanceof AgeGateFragment) {
                return (AgeGateFragment) f;
            }
        }
        return null;
    }

    /**
     * Searches only top-level fragments, matching on the feed's feature route; null when no such
     * page is open.
     */
    private DiscountFeedFragment page(String route) {
        return (DiscountFeedFragment) home.getSupportFragmentManager().getFragments().stream().filter(f ->
                f instanceof DiscountFeedFragment && route.equals(((DiscountFeedFragment) f).feature.getRoute())).findFirst().orElse(null);
    }

    private static String text(AgeGateFragment gate, int id) {
        return ((TextView) gate.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Sets the three fields and clicks submit without waiting; callers settle or idle afterwards.
     */
    private void submit(AgeGateFragment gate, String month, String day, String year) {
        ((TextView) gate.requireView().findViewById(R.id.ageGateMonth)).setText(month);
        ((TextView) gate.requireView().findViewById(R.id.ageGateDay)).setText(day);
        ((TextView) gate.requireView().findViewById(R.id.ageGateYear)).setText(year);
        gate.requireView().findViewById(R.id.ageGateSubmit).performClick();
    }

    @Test
    public void anAdultPassesTheGate() throws Exception {
        AgeGateFragment gate = openGate("home");
        assertEquals("Are you 21 or older?", text(gate, R.id.ageGateHeader));
        assertEquals("Continue", text(gate, R.id.ageGateSubmit));
        // no birthday yet: nothing is sent
        submit(gate, "", "", "");
        // One idle is enough for a request to have been made if the empty birthday had been
        // accepted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.received.stream().noneMatch(r -> r.path.equals("/v2/specials/age_gate")));
        // A 1980 birthday is well past 21, so the header is expected to turn to "Thanks!".
        submit(gate, "6", "15", "1980");
        settle(() -> "Thanks!".equals(text(gate, R.id.ageGateHeader)));
        assertEquals("Thanks!", text(gate, R.id.ageGateHeader));
        assertEquals("See offers", text(gate, R.id.ageGateSubmit));
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/specials/age_gate")));
        // "See offers" sends SUCCESS back: the feed loads the page behind the gate again
        long pages = server.received.stream().filter(r -> r.path.equals("/v2/pages/home")).count();
        // The same submit button now reads "See offers"; the home page count is taken before this
        // click, so any increase shows a reload.
        gate.requireView().findViewById(R.id.ageGateSubmit).performClick();
        settle(() -> server.received.stream().filter(r -> r.path.equals("/v2/pages/home")).count() > pages);
        assertTrue(server.received.stream().filter(r -> r.path.equals("/v2/pages/home")).count() > pages);
        // the gate is closed, and the server, which now knows the user's age, answers the page without it
        assertEquals(null, find(home));
    }

    @Test
    public void aMinorIsTurnedAway() throws Exception {
        AgeGateFragment gate = openGate("zip");
        DiscountFeedFragment zip = page("zip");
        // A 2010 birthday is under 21, so the answer is expected to be "Sorry" with the refusal
        // text.
        submit(gate, "6", "15", "2010");
        settle(() -> "Sorry".equals(text(gate, R.id.ageGateHeader)));
        assertEquals("Sorry", text(gate, R.id.ageGateHeader));
        assertEquals("You must be 21 or older to see these offers.", text(gate, R.id.ageGateBody));
        assertEquals("Close", text(gate, R.id.ageGateSubmit));
        // "Close" sends FAILURE back: the gate and the page behind it close as Back does, and home shows again
        gate.requireView().findViewById(R.id.ageGateSubmit).performClick();
        // Waits until both the gate and the zip page behind it are gone.
        settle(() -> find(home) == null && !zip.isAdded());
        assertTrue(find(home) == null && !zip.isAdded() && page("home").isResumed() && !home.isFinishing());
        // No started activity means closing stayed inside the app and went back to home.
        assertEquals(null, shadowOf(home.getApplication()).getNextStartedActivity());
    }
}
