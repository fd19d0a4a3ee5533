/*
 * Drives the app through StartApp against a StandInServer. Routing a game feature with game_id
 * "spin" opens the game tabs, and clicking the play tab's icon opens WebViewFragment. The test
 * then checks the loaded page, the games/header request for that game and the coins shown. Finally
 * it calls the page's "Android" JavaScript interface off the main thread and waits for a second
 * header request. The await, idle, child and texts helpers come from GameScreenTest.
 */
package app.ui2;

import static app.ui2.GameScreenTest.await;
import static app.ui2.GameScreenTest.child;
import static app.ui2.GameScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.GameScoreJsBridge;
import com.torlarel.app.fragment.WebViewFragment;
import com.torlarel.app.model.Feature;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Game part: the game route's data (its game_id) goes with the game tabs, so the play tab's Play
 * button opens the game's web_url in the game web view, which reads the user's coins in that game
 * and takes the page's scores through the "Android" bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    @Test
    public void playOpensTheGameInTheGameWebView() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            // The game_id travels in the feature's JSON data, and the later header requests are
            // matched on game_id=spin, which ties them to this data.
            home.routeFeature(new Feature("game", "view", null, JsonParser.parseString("{\"game_id\": \"spin\"}")));
            Fragment tabs = await(home, "game_fragment");
            // The tabs fragment resumes before the play tab is filled, so the test waits for the
            // game's title text before clicking anything.
            idle(() -> child(tabs, GameFragment.class) != null
                    && GameScreenTest.texts(child(tabs, GameFragment.class).getView(), new ArrayList<>()).contains("Spin the wheel"));
            GameFragment play = (GameFragment) child(tabs, GameFragment.class);
            // performClick returns true only when a click listener is set, so this assertion also
            // checks that the icon is clickable.
            assertTrue(((View) play.binding.iconView).performClick());
            Fragment page = await(home, "webview_fragment");
            assertTrue(page instanceof WebViewFragment);
            idle(() -> GameScreenTest.texts(page.getView().findViewById(R.id.web_game_stats), new ArrayList<>()).contains("Coins"));
            WebView web = page.getView().findViewById(R.id.web_view);
            assertEquals("https://games.mobile-app.example/spin", shadowOf(web).getLastLoadedUrl());
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/games/header") && "spin".equals(r.query.get("game_id"))));
            assertTrue(GameScreenTest.texts(page.getView().findViewById(R.id.web_game_stats), new ArrayList<>()).contains("300"));

            // The page posts a score: the bridge reads the game's header again.
            GameScoreJsBridge bridge = (GameScoreJsBridge) shadowOf(web).getJavascriptInterface("Android");
            // The bridge is called from a separate thread, as a page script would call it, and the
            // thread is joined so the call has returned before the test waits for its request.
            Thread script = new Thread(() -> bridge.onMessage("{\"event\": \"game_over\", \"score\": \"12\", \"coins_awarded\": false}"));
            script.start();
            script.join();
            // The header is requested twice in all, once when the web view opens and once for the
            // game_over message, so waiting for a count of 2 waits for the bridge's request.
            idle(() -> standIn.received.stream().filter(r -> r.path.equals("/v2/games/header")).count() == 2);
            assertEquals(2, standIn.received.stream().filter(r -> r.path.equals("/v2/games/header") && "spin".equals(r.query.get("game_id"))).count());
        } finally {
            standIn.stop();
        }
    }
}
