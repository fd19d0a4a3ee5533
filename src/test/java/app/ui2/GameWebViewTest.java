/*
 * Robolectric tests that send a game_website feature to the app's web-view fragment against a
 * StandInServer, then check the loaded page, the header requests sent and how the "Android"
 * JavaScript interface handles score messages. Each test starts its own server, launches the app
 * on it and stops it in a finally block, so each test counts only its own requests. openGame and
 * headerRequests are the shared helpers. openGame opens a game and waits for its first header
 * request. headerRequests counts calls to /v2/games/header, and the tests use that count to
 * measure refreshes.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.GameScoreJsBridge;
import com.torlarel.app.model.Feature;
import server.StandInServer;

/** Game part: a game_website feature opens the game's page with the user's coins and plays over it; the page reports scores through the "Android" bridge. */
@RunWith(RobolectricTestRunner.class)
public class GameWebViewTest {

    /**
     * The URL the feature carries; every test checks that the web view's last loaded URL equals it
     * exactly.
     */
    private static final String PAGE = "https://games.mobile-app.example/spin";

    private static Fragment openGame(NavigationBaseActivity home, String gameId, StandInServer standIn) throws InterruptedException {
        // The fourth argument is the feature's JSON payload, built from gameId so a test can send
        // a known id ("spin") or an unknown one ("nope").
        home.routeFeature(new Feature(PAGE, "game_website", null,
                JsonParser.parseString("{\"game_id\": \"" + gameId + "\"}")));
        Fragment game = GameScreenTest.await(home, "webview_fragment");
        // Waiting for the first header request, and not just the fragment, means callers start
        // from exactly one request, which the unknown-game test asserts.
        GameScreenTest.idle(() -> headerRequests(standIn) > 0);
        return game;
    }

    private static long headerRequests(StandInServer standIn) {
        // Matches on path only, whatever the query, so every header refresh for any game adds one.
        return standIn.received.stream().filter(r -> r.path.equals("/v2/games/header")).count();
    }

    @Test
    public void gamePageShowsTheUsersCoinsAndTakesScores() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            Fragment game = openGame(home, "spin", standIn);
            // The stats view fills in after the header response arrives, so the test idles until a
            // "Coins" label shows before it reads the rest.
            GameScreenTest.idle(() -> GameScreenTest.texts(game.getView().findViewById(R.id.web_game_stats), new ArrayList<>()).contains("Coins"));
            WebView web = game.getView().findViewById(R.id.web_view);
            assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
            // The request must carry the game id from the feature payload and some latitude value;
            // only the latitude's presence is checked.
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/games/header")
                    && "spin".equals(r.query.get("game_id")) && r.query.get("latitude") != null));
            List<String> stats = GameScreenTest.texts(game.getView().findViewById(R.id.web_game_stats), new ArrayList<>());
            // stats.toString() is the failure message, so a mismatch prints every text found in
            // the stats view.
            assertTrue(stats.toString(), stats.containsAll(List.of("300", "Coins", "3", "Plays left")));

            // The page's script reports a score with coins: the header is read again, the coins animation plays.
            GameScoreJsBridge bridge = (GameScoreJsBridge) shadowOf(web).getJavascriptInterface("Android");
            com.airbnb.lottie.LottieAnimationView coins = game.getView().findViewById(R.id.df_animation);
            List<String> played = new ArrayList<>();
            // A frame of the animation drawn (not just its start noted) counts as played.
            coins.addAnimatorUpdateListener(animation -> {
                // Update listeners fire on every frame, so only the first one adds an entry; the
                // single-element list asserted later proves a frame ran, not how many.
                if (played.isEmpty()) {
                    played.add("coins");
                }
            });
            // (The web view calls the bridge on a thread of its own.)
            Thread page = new Thread(() -> bridge.onMessage("{\"event\": \"game_over\", \"score\": \"12\", \"coins_awarded\": true}"));
            page.start();
            // join only ensures onMessage has returned; any main-looper work that follows it still
            // needs the idle below.
            page.join();
            // Two requests: the one made on opening plus the refresh triggered by the game_over
            // message with coins.
            GameScreenTest.idle(() -> headerRequests(standIn) == 2 && !played.isEmpty());
            assertEquals(2, headerRequests(standIn));
            assertEquals(List.of("coins"), played);
            // A message that is not JSON still refreshes the header and changes nothing else.
            page = new Thread(() -> bridge.onMessage("not json"));
            page.start();
            page.join();
            // A third request shows the malformed message still refreshes, while played keeps its
            // single entry from before.
            GameScreenTest.idle(() -> headerRequests(standIn) == 3);
            assertEquals(3, headerRequests(standIn));
            assertEquals(List.of("coins"), played);
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void aGamePageWithoutAGameIdLoadsAndTakesScores() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            // The two-argument Feature has no payload, so the page opens without a game id.
            home.routeFeature(new Feature(PAGE, "game_website"));
            WebView web = GameScreenTest.await(home, "webview_fragment").getView().findViewById(R.id.web_view);
            assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
            ((GameScoreJsBridge) shadowOf(web).getJavascriptInterface("Android")).onMessage("{\"event\": \"game_over\", \"score\": \"1\", \"coins_awarded\": false}");
            // A fixed half-second idle, since the test expects nothing to happen and so has no
            // condition to wait for.
            GameScreenTest.idle(500);
            // Zero shows that without a game id, neither opening the page nor reporting a score
            // asks for the header.
            assertEquals(0, headerRequests(standIn));
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void anUnknownGameLeavesTheStatsEmpty() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            Fragment game = openGame(home, "nope", standIn);
            // A full second of idling gives any repeated request time to show up before counting.
            GameScreenTest.idle(1000);
            // Still only the one request openGame waited for, so an unknown game is not retried.
            assertEquals(1, headerRequests(standIn));
            List<String> stats = GameScreenTest.texts(game.getView().findViewById(R.id.web_game_stats), new ArrayList<>());
            assertTrue(stats.toString(), !stats.contains("Coins"));
        } finally {
            standIn.stop();
        }
    }
}
