/*
 * Tests drive the rewards screen's Activity tab against a StandInServer. Each test first finds the
 * RefreshableListFragment among the rewards fragment's children. It then replaces the activity
 * endpoint's answer and calls the SwipeRefreshLayout's listener through reflection, as a pull
 * would. Finally it waits until the spinner has stopped and a new activity request has arrived.
 * loads counts those requests; the count taken before the refresh is the baseline that proves a
 * new load happened. Every server is stopped in finally, even when an assertion fails.
 */
package com.torlarel.app.customView;

import static com.torlarel.app.customView.LoyaltyScreensTest.await;
import static com.torlarel.app.customView.LoyaltyScreensTest.idle;
import static com.torlarel.app.customView.LoyaltyScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.RefreshableListFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.core.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Loyalty activity list: the rewards screen's Activity tab lists the points activity;
 * a pull to refresh reads the first page again (start 0), shows what the server has now and
 * stops the spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyActivityRefreshTest {

    @Test
    public void pullToRefreshReloadsTheActivity() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.POINT_REWARD);
            Fragment rewards = await(home, "point_reward_fragment");
            // Waiting until the seed's "+120" row shows means the first load is finished, so the
            // request count taken next is stable.
            idle(() -> rewards.getChildFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof RefreshableListFragment && texts(f.getView(), new ArrayList<>()).contains("+120")));
            RefreshableListFragment activity = null;
            // The loop keeps the last matching child fragment, if more than one exists.
            for (Fragment f : rewards.getChildFragmentManager().getFragments()) {
                if (f instanceof RefreshableListFragment) {
                    activity = (RefreshableListFragment) f;
                }
            }
            assertNotNull("the Activity tab shows", activity);
            List<String> texts = texts(activity.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("+120") && !texts.contains("+75"));
            // The baseline number of activity requests before the refresh.
            long loads = loads(standIn);

            // A purchase since: the server's activity has a new first row.
            JsonArray rows = JsonParser.parseString("[{\"date\": \"2026-12-13\", \"address\": \"1 Main St, Springfield\", \"amount\": \"+75\"},"
                    + "{\"date\": \"2026-12-01\", \"address\": \"1 Main St, Springfield\", \"amount\": \"+120\"}]").getAsJsonArray();
            // Only a request with start "0" gets the two rows; any other start gets an empty list.
            // A refresh that reads the first page therefore shows both rows, while a later page
            // adds nothing.
            standIn.on("GET", "/v2/loyalty/activity", r -> {
                JsonObject page = new JsonObject();
                page.addProperty("points", "1325");
                page.add("activity", "0".equals(r.query.get("start")) ? rows : new JsonArray());
                return new StandInServer.Response(200, StandInServer.ok(page));
            });
            SwipeRefreshLayout pull = activity.refreshLayout;
            // Calling the listener alone does not show the spinner, so it is turned on first, the
            // way a real pull would.
            pull.setRefreshing(true);
            // mListener is SwipeRefreshLayout's private field, so this depends on the library
            // keeping that name. Reading it calls the exact listener a pull gesture would, without
            // simulating touches.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
            // Both conditions must hold: the spinner is off and at least one activity request came
            // after the baseline.
            idle(() -> !pull.isRefreshing() && loads(standIn) > loads);
            assertTrue(standIn.received.stream().filter(r -> r.path.equals("/v2/loyalty/activity")).count() > loads);
            // reduce keeps the last activity request; its start parameter must be "0".
            assertEquals("the first page again", "0", standIn.received.stream().filter(r -> r.path.equals("/v2/loyalty/activity"))
                    .reduce((a, b) -> b).get().query.get("start"));
            texts = texts(activity.getView(), new ArrayList<>());
            // The list must now hold the new page's rows. "-500" must not appear among them.
            assertTrue(texts.toString(), texts.containsAll(List.of("+75", "2026-12-13", "+120")) && !texts.contains("-500"));
            assertFalse("the spinner stops", pull.isRefreshing());
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void aRefusedPageStopsTheSpinner() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.POINT_REWARD);
            Fragment rewards = await(home, "point_reward_fragment");
            idle(() -> rewards.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RefreshableListFragment));
            RefreshableListFragment activity = (RefreshableListFragment) rewards.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof RefreshableListFragment).findFirst().get();
            long loads = loads(standIn);
            // Every activity request is refused with status 500 from here on.
            standIn.on("GET", "/v2/loyalty/activity", r -> new StandInServer.Response(500, "{}"));
            SwipeRefreshLayout pull = activity.refreshLayout;
            pull.setRefreshing(true);
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
            // Even with the page refused, the spinner must stop once the failed request has been
            // made.
            idle(() -> loads(standIn) > loads && !pull.isRefreshing());
            assertFalse("the spinner stops", pull.isRefreshing());
        } finally {
            standIn.stop();
        }
    }

    /**
     * Counts every request to the activity path, whatever its method or query.
     */
    private static long loads(StandInServer standIn) {
        return standIn.received.stream().filter(r -> r.path.equals("/v2/loyalty/activity")).count();
    }
}
