package com.torlarel.app.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.Screen;
import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import server.StandInServer;

/** Game part: the leaderboard screen lists the server's rows (leaderboard_item, 0x7f0d011b). */
@RunWith(RobolectricTestRunner.class)
public class GameLeaderBoardTest {

    @Test
    public void leaderBoardListsTheServersRows() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.GAME_LEADERBOARD);
            Fragment board = LoyaltyScreensTest.await(home, "leaderboard_fragment");
            LoyaltyScreensTest.idle(800);
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/games/leaderboard")
                    && "20".equals(r.query.get("limit"))));
            RecyclerView list = board.getView().findViewById(R.id.leaderRecyclerView);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals(4, list.getAdapter().getItemCount());
            List<String> texts = LoyaltyScreensTest.texts(list, new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("Ana") && texts.contains("980") && texts.contains("1"));
            assertTrue(texts.toString(), texts.contains("Cy") && texts.contains("640") && texts.contains("4"));
        } finally {
            standIn.stop();
        }
    }
}
