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

import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.RTWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.Screen;
import server.StandInServer;

/**
 * Game part: the play tab's Play button opens the game data's web_url in the in-app web page
 * (RTWebViewFragment). The game web view with the "Android" bridge and the coins header needs a
 * game id, which only a game_website route carries (GameWebViewTest); the play tab's data has none.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    @Test
    public void playOpensTheGamePageInTheInAppBrowser() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.GAME);
            Fragment tabs = await(home, "game_fragment");
            idle(() -> child(tabs, GameFragment.class) != null
                    && GameScreenTest.texts(child(tabs, GameFragment.class).getView(), new java.util.ArrayList<>()).contains("Spin the wheel"));
            GameFragment play = (GameFragment) child(tabs, GameFragment.class);
            assertTrue(((View) play.binding.iconView).performClick());
            Fragment page = await(home, "webview_fragment");
            assertTrue(page instanceof RTWebViewFragment);
            WebView web = page.getView().findViewById(R.id.web_view);
            assertEquals("https://games.mobile-app.example/spin", shadowOf(web).getLastLoadedUrl());
        } finally {
            standIn.stop();
        }
    }
}
