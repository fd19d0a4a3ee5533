/*
 * Exercises the game screens end to end against a StandInServer started through StartApp, and
 * provides the polling helpers that GamePlayTest reuses. Each test opens the GAME screen from
 * home, waits with await for the tagged tabs fragment, and waits with idle for child fragments and
 * the texts the server's answers fill in, then acts through clicks. tapReward and redeem drive the
 * reward list and the confirm dialog, child finds a fragment by class, and texts gathers visible
 * strings depth-first. Every wait advances the Robolectric main looper in 50 ms steps while real
 * time passes, for up to 30 s.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.Screen;
import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import server.StandInServer;

/**
 * Game part: from the start, the game tabs show the server's game, its info, its coin rewards and the leaderboard; a
 * reward the coins don't reach shows the game's redeem point error, and a refused redeem the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void gameTabsShowTheServersGameAndRedeemCoins() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.GAME);
            Fragment tabs = await(home, "game_fragment");
            // The tabs resume before the config answer arrives, so the test waits until both the
            // game title and the reward name are shown.
            idle(() -> child(tabs, GameFragment.class) != null
                    && texts(child(tabs, GameFragment.class).getView(), new ArrayList<>()).containsAll(List.of("Spin the wheel", "Free coffee")));
            TabLayout tabLayout = tabs.getView().findViewById(R.id.game_tab_layout);
            assertEquals("Play", tabLayout.getTabAt(0).getText());
            assertEquals("Leaderboard", tabLayout.getTabAt(1).getText());
            GameFragment play = (GameFragment) child(tabs, GameFragment.class);
            List<String> texts = texts(play.getView(), new ArrayList<>());
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/games/config")));
            assertTrue(texts.toString(), texts.containsAll(List.of("Spin the wheel", "300", "Coins", "3", "Plays left",
                    "Play Now", "Spin once a day and win coins for rewards.", "Free coffee")));

            // The info icon shows how coins and plays are earned; its button closes it.
            play.getView().findViewById(R.id.game_info).performClick();
            // A dialog fragment is added to the child manager before its view exists, so the wait
            // covers both steps before its texts are read.
            idle(() -> child(play, GameInfoDialog.class) != null && child(play, GameInfoDialog.class).getView() != null);
            DialogFragment info = (DialogFragment) child(play, GameInfoDialog.class);
            List<String> infoTexts = texts(info.getView(), new ArrayList<>());
            assertTrue(infoTexts.toString(), infoTexts.containsAll(List.of("Coins", "Every spin wins coins.", "Plays",
                    "You get three plays a day.", "Got it")));
            info.getView().findViewById(R.id.ok_btn).performClick();
            // Dismissing the dialog removes it from the child fragment manager only after the
            // looper runs, hence this wait before asserting null.
            idle(() -> child(play, GameInfoDialog.class) == null);
            assertEquals(null, child(play, GameInfoDialog.class));

            // Redeeming the coin reward: confirmed, posted, and the play tab reloads with the coins left.
            redeem(play, () -> texts(play.getView(), new ArrayList<>()).contains("50"));
            // The posted redeem must carry the reward's id "g1" under the id parameter.
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/games/redeemReward") && "g1".equals(r.param("id"))));
            texts = texts(play.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("50") && !texts.contains("300"));
            // Not enough coins left (50 of 250): the reward comes without its prompt, so its tap shows
            // the game's redeem point error and nothing is posted.
            tapReward(play);
            idle(() -> child(play, com.torlarel.app.fragment.MessageDialogFragment.class) != null
                    && child(play, com.torlarel.app.fragment.MessageDialogFragment.class).getView() != null);
            List<String> refused = texts(child(play, com.torlarel.app.fragment.MessageDialogFragment.class).getView(), new ArrayList<>());
            assertTrue(refused.toString(), refused.containsAll(List.of("Not yet", "Keep playing to earn this reward.")));
            // There is still exactly one redeem request, the first one, which proves that the
            // second tap posted nothing.
            assertEquals(1, standIn.received.stream().filter(r -> r.path.equals("/v2/games/redeemReward")).count());
            texts = texts(play.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("50"));

            // The second tab is the leaderboard with the server's rows.
            tabLayout.getTabAt(1).select();
            idle(() -> child(tabs, LeaderBoardFragment.class) != null && child(tabs, LeaderBoardFragment.class).getView() != null
                    && ((RecyclerView) child(tabs, LeaderBoardFragment.class).getView().findViewById(R.id.leaderRecyclerView)).getAdapter().getItemCount() == 4);
            LeaderBoardFragment board = (LeaderBoardFragment) child(tabs, LeaderBoardFragment.class);
            RecyclerView list = board.getView().findViewById(R.id.leaderRecyclerView);
            assertEquals(4, list.getAdapter().getItemCount());

            // Opened with no game route data (no game_id), Play opens the game's page in the in-app browser.
            assertTrue(((View) play.binding.iconView).performClick());
            // Without game route data, the Play icon leads to RTWebViewFragment, not to the
            // WebViewFragment that GamePlayTest reaches with a game_id.
            assertTrue(await(home, "webview_fragment") instanceof com.torlarel.app.fragment.RTWebViewFragment);
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void aServerErrorOnThePlayTabShowsItsMessage() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        // The handler replaces the default config answer with a 503 whose error body carries the
        // message the app is expected to show.
        standIn.on("GET", "/v2/games/config", r -> new StandInServer.Response(503, StandInServer.error(503, "The game is closed")));
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.GAME);
            Fragment tabs = await(home, "game_fragment");
            // The error shows in a plain Dialog rather than a child fragment, so it is found
            // through ShadowDialog's latest dialog and read from its decor view.
            idle(() -> ShadowDialog.getLatestDialog() != null
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("The game is closed"));
            GameFragment play = (GameFragment) child(tabs, GameFragment.class);
            List<String> texts = texts(play.getView(), new ArrayList<>());
            // There is no "Coins" label because the play tab's stats stay unfilled when the config
            // request fails.
            assertFalse(texts.toString(), texts.contains("Coins"));
            List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
            assertTrue(dialog.toString(), dialog.containsAll(List.of("Error", "The game is closed")));
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void aRefusedRedeemShowsTheServersMessage() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        // The coins were spent elsewhere after the play tab loaded: the server refuses the redeem.
        standIn.on("POST", "/v2/games/redeemReward", r -> new StandInServer.Response(422, StandInServer.error(422, "Not enough coins for this reward")));
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.GAME);
            Fragment tabs = await(home, "game_fragment");
            idle(() -> child(tabs, GameFragment.class) != null
                    && texts(child(tabs, GameFragment.class).getView(), new ArrayList<>()).contains("Free coffee"));
            redeem((GameFragment) child(tabs, GameFragment.class), () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Not enough coins for this reward"));
            List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
            assertTrue(dialog.toString(), dialog.contains("Not enough coins for this reward"));
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void theRedeemPointErrorRecreatedAfterARotationKeepsItsTexts() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.GAME);
            Fragment tabs = await(home, "game_fragment");
            idle(() -> child(tabs, GameFragment.class) != null
                    && texts(child(tabs, GameFragment.class).getView(), new ArrayList<>()).contains("Free coffee"));
            GameFragment play = (GameFragment) child(tabs, GameFragment.class);
            redeem(play, () -> texts(play.getView(), new ArrayList<>()).contains("50"));
            tapReward(play);
            idle(() -> child(play, com.torlarel.app.fragment.MessageDialogFragment.class) != null
                    && child(play, com.torlarel.app.fragment.MessageDialogFragment.class).getView() != null);
            // StartApp.recreate rebuilds the dialog fragment as a rotation would, and all three
            // texts, including the OK button's label, must survive the rebuild.
            Fragment again = StartApp.recreate(child(play, com.torlarel.app.fragment.MessageDialogFragment.class));
            List<String> texts = texts(again.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.containsAll(List.of("Not yet", "Keep playing to earn this reward.", "OK")));
        } finally {
            standIn.stop();
        }
    }

    private static void tapReward(GameFragment play) {
        RecyclerView rewards = play.getView().findViewById(R.id.df_footer);
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView create its item
        // views. Without this pass, findViewById would not reach the redeem button inside a row.
        rewards.measure(0, 0);
        rewards.layout(0, 0, 1080, 1920);
        rewards.findViewById(R.id.redeem_reward_button).performClick();
    }

    private static void redeem(GameFragment play, java.util.function.BooleanSupplier done) throws InterruptedException {
        // Tapping a reward that has a prompt opens RedeemConfirmDialogFragment. Its view must
        // exist before the redeem_now_btn click, and done then decides what counts as finished.
        tapReward(play);
        idle(() -> child(play, com.torlarel.app.fragment.RedeemConfirmDialogFragment.class) != null
                && child(play, com.torlarel.app.fragment.RedeemConfirmDialogFragment.class).getView() != null);
        DialogFragment confirm = (DialogFragment) child(play, com.torlarel.app.fragment.RedeemConfirmDialogFragment.class);
        ((Button) confirm.getView().findViewById(R.id.redeem_now_btn)).performClick();
        idle(done);
    }

    /**
     * Searches only the direct children of parent's child fragment manager and returns the first
     * instance of type, or null when there is none.
     */
    static Fragment child(Fragment parent, Class<?> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** Idles the main looper (real time passing for the app's network threads) until the tagged fragment resumes. */
    public static Fragment await(FragmentActivity activity, String tag) throws InterruptedException {
        // Each round advances 50 ms of looper time and sleeps 50 ms of real time, so network
        // threads progress while main-thread posts run. A fragment counts as found only when it is
        // resumed and has a view.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isResumed() && f.getView() != null) {
                // One more 100 ms of looper time lets posts queued during resume run before the
                // caller inspects the fragment.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return f;
            }
        }
        // After 30 s without a resumed fragment under the tag, the test fails here with the tag in
        // its message.
        throw new AssertionError("no resumed fragment " + tag);
    }

    public static void idle(long millis) throws InterruptedException {
        // Advances looper time and real time in step, 50 ms each per round, until millis of real
        // time have passed.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Idles the main looper (as idle(millis)) until done holds, up to 30 s. */
    public static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // done is checked before each round, so the method returns at once if done already holds.
        // On timeout it returns silently and leaves the caller's assertions to fail.
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The visible texts under a view. */
    public static List<String> texts(View view, List<String> out) {
        // An invisible or GONE view drops its whole subtree, so texts hidden by a parent are left
        // out. A null view returns out unchanged.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // TextView subclasses such as Button also match, which is how button labels like "Got it"
        // and "OK" appear in the list.
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order and recursively, so the strings come out
            // depth-first in view-tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
