/*
 * Opens the game leaderboard screen against StandInServer and checks the rows shown, the back
 * button, and paging. Pages hold 20 rows, followed by a loading row while more may come; the next
 * page is asked with start equal to the rows already held, and a page shorter than 20 ends the
 * list. The paging test swaps in edited loyalty data through the standin.loyalty property, which
 * the finally block clears before deleting the temp file.
 */
package com.torlarel.app.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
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
            // Waits until the adapter holds the four rows of the default data.
            LoyaltyScreensTest.idle(() -> ((RecyclerView) board.getView().findViewById(R.id.leaderRecyclerView)).getAdapter().getItemCount() == 4);
            // The first page is asked with a limit of 20.
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/games/leaderboard")
                    && "20".equals(r.query.get("limit"))));
            RecyclerView list = board.getView().findViewById(R.id.leaderRecyclerView);
            // measure(0, 0) passes unspecified size specs; the layout that follows gives a 1080 by
            // 1920 box so the list binds its rows as child views that texts can read.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals(4, list.getAdapter().getItemCount());
            List<String> texts = LoyaltyScreensTest.texts(list, new ArrayList<>());
            // Each row shows the name, the points and the position; Ana is first with 980 and Cy
            // fourth with 640.
            assertTrue(texts.toString(), texts.contains("Ana") && texts.contains("980") && texts.contains("1"));
            assertTrue(texts.toString(), texts.contains("Cy") && texts.contains("640") && texts.contains("4"));
            // The back button closes the leaderboard screen.
            board.getView().findViewById(R.id.backButton).performClick();
            // The back button removes only the leaderboard fragment, and the activity keeps
            // running.
            LoyaltyScreensTest.idle(() -> home.getSupportFragmentManager().findFragmentByTag("leaderboard_fragment") == null);
            assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("leaderboard_fragment"));
            assertTrue(!home.isFinishing());
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void leaderBoardPagesByTwentyWithALoadingRow() throws Exception {
        // A board of 25 players: a full first page, then the last 5.
        JsonObject loyalty = JsonParser.parseString(Files.readString(new File("stubs/server/loyalty.json").toPath())).getAsJsonObject();
        JsonArray rows = new JsonArray();
        // The rows are Player 1 with 999 points through Player 25 with 975, each with its position
        // as a string.
        for (int i = 1; i <= 25; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("title", "Player " + i);
            row.addProperty("points", String.valueOf(1000 - i));
            row.addProperty("position", String.valueOf(i));
            rows.add(row);
        }
        // Replaces the game's leaderboard array; the rest of the loyalty data is unchanged.
        loyalty.getAsJsonObject("game").add("leaderboard", rows);
        File data = File.createTempFile("loyalty", ".json");
        Files.writeString(data.toPath(), loyalty.toString());
        // The edited loyalty file is named before the server is created.
        System.setProperty("standin.loyalty", data.getPath());
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.GAME_LEADERBOARD);
            Fragment board = LoyaltyScreensTest.await(home, "leaderboard_fragment");
            // 21 items is 20 rows plus the loading row.
            LoyaltyScreensTest.idle(() -> ((RecyclerView) board.getView().findViewById(R.id.leaderRecyclerView)).getAdapter().getItemCount() == 21);
            RecyclerView list = board.getView().findViewById(R.id.leaderRecyclerView);
            // A screen's worth of rows (500 px) shows, the rest is below.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 500);
            // 20 rows and the loading row after them.
            assertEquals(21, list.getAdapter().getItemCount());
            // Scrolling down to the end shows the loading row and asks the next page from row 20.
            list.scrollBy(0, 100_000);
            assertTrue(LoyaltyScreensTest.texts(list, new ArrayList<>()).contains("Loading"));
            // 25 items is 20 plus the 5 of the short page; the loading row is gone, so the list
            // has ended.
            LoyaltyScreensTest.idle(() -> list.getAdapter().getItemCount() == 25);
            // The second page starts at 20, the number of rows already held, again with a limit of
            // 20.
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/games/leaderboard")
                    && "20".equals(r.query.get("start")) && "20".equals(r.query.get("limit"))));
            // Lays the list out again so the five new rows are bound as views.
            list.layout(0, 0, 1080, 500);
            assertEquals(25, list.getAdapter().getItemCount());
            list.scrollBy(0, 100_000);
            List<String> texts = LoyaltyScreensTest.texts(list, new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("Player 25") && !texts.contains("Loading"));
            // The short page was the last: scrolling on asks nothing more.
            list.scrollBy(0, -300);
            list.scrollBy(0, 300);
            // Lets any work the scroll posted run before the requests are counted.
            LoyaltyScreensTest.idle(500);
            // Exactly two requests: the first page and the short one.
            assertEquals(2, standIn.received.stream().filter(r -> r.path.equals("/v2/games/leaderboard")).count());
        } finally {
            standIn.stop();
            // Clears the property and deletes the temp file, so other tests read the default
            // loyalty data.
            System.clearProperty("standin.loyalty");
            data.delete();
        }
    }
}
