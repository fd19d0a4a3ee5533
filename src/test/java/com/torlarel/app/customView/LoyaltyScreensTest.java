package com.torlarel.app.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import app.barcode.BarcodeGenerator;
import app.core.Screen;


import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.RewardsTabsFragment;


import server.StandInServer;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.torlarel.app.model.BarcodeData;
import com.torlarel.app.model.LoyaltyUserCard;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loyalty part: the card's barcode from its code, and the card tabs' locked pager. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyScreensTest {

    @Test
    public void loyaltyCardCodeDrawsABarcodeThatReadsBack() throws Exception {
        // Gson maps the nested code object into BarcodeData, which the assertion and the generator
        // below then read.
        String json = "{\"code\":{\"exists\":true,\"encode_format\":\"code_128\",\"value\":\"6001234500001111\"},"
                + "\"rewards_available\":1}";
        LoyaltyUserCard card = new Gson().fromJson(json, LoyaltyUserCard.class);
        BarcodeData code = card.getCode();
        assertTrue(code.getExists());

        // Renders the value in the parsed format at the requested 600 by 200; the pixel buffer
        // below is sized from the bitmap itself, so it matches whatever size generate returns.
        Bitmap bitmap = new BarcodeGenerator(600, 200, code.getValue(), code.getEncodeFormat()).generate();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The round trip: ARGB pixels become luminance, HybridBinarizer thresholds them to black
        // and white, and MultiFormatReader tries its formats until one decodes; decode throws when
        // none does, which fails the test.
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("6001234500001111", read);
    }

    @Test
    public void lockedPagerIgnoresSwipes() {
        LockableViewPager pager = new LockableViewPager(RuntimeEnvironment.getApplication());
        long now = SystemClock.uptimeMillis();
        // A bare ACTION_DOWN at (10, 10) with no meta state, its down time and event time the same
        // instant as for a fresh touch.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        pager.setPagingEnabled(false);
        // With paging off both entry points return false, so the pager neither steals the gesture
        // from its children nor consumes it itself.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        pager.setPagingEnabled(true);
        assertTrue(pager.isPagingEnabled());
        // Returns the obtained event to the platform's pool.
        down.recycle();
    }

    /**
     * The Rewards tab (route loyalty_manage) of a user whose loyalty card the splash loaded asks the
     * server for the managed cards and shows them on the manage-card screen with the loyalty
     * config's copy; the loyalty card screen (route user_loyalty_card) draws the card's code as a
     * barcode that reads back.
     */
    @Test
    public void rewardsTabShowsTheManagedCardsAndTheCardItsBarcode() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            // Precondition for the rest of the test: the launch leaves the user logged into
            // loyalty.
            assertTrue(app.core.SessionStore.isLoyaltyLogged());
            home.openScreen(Screen.LOYALTY_MANAGE);
            Fragment manage = await(home, "manage_card_fragment");
            // By the time the fragment has resumed, the managed-cards request has been recorded.
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/loyalty/extra/manage")));
            // Only texts under this fragment's view are collected, so nothing from the activity's
            // other screens counts.
            List<String> texts = texts(manage.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("6001234500001111"));
            assertTrue(texts.toString(), texts.contains("Add a card"));

            home.openScreen(Screen.USER_LOYALTY_CARD);
            Fragment card = await(home, "loyalty_card_fragmnet");
            // The barcode image is set after the fragment resumes, so this waits until it holds a
            // bitmap before decoding it.
            idle(() -> ((ImageView) card.getView().findViewById(com.torlarel.app.R.id.barcodeImage)).getDrawable() instanceof BitmapDrawable);
            ImageView barcode = card.getView().findViewById(com.torlarel.app.R.id.barcodeImage);
            assertTrue(barcode.getDrawable() instanceof BitmapDrawable);
            // The decoded text comes from the card this screen loads, a different code from the
            // one shown on the manage list.
            assertEquals("6001234567890", read(((BitmapDrawable) barcode.getDrawable()).getBitmap()));
        } finally {
            // Stopped in finally so a failing assertion doesn't leave the server running.
            standIn.stop();
        }
    }

    /**
     * The rewards screen (route point_reward) of a points-type loyalty user: the tabs the loyalty
     * config's support nav names for that type (card, activity), the user's reward stats from the
     * header above them, the card tab's barcode, the points activity rows; then the loyalty tiers
     * (route loyalty_tiers) list the levels.
     */
    @Test
    public void rewardsScreenOfAPointsUserShowsItsTabsStatsActivityAndTheTiers() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            // The extra strings hold openRewards back until the header stats and the activity rows
            // have both appeared, not just the tabs.
            RewardsTabsFragment rewards = openRewards(home, "1250", "Visits", "+120", "-500");
            // Tab titles in order; this loyalty type gets two, while the types in the tests below
            // get three or four.
            assertEquals(List.of("Card", "Activity"), tabs(rewards));
            List<String> texts = texts(rewards.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.containsAll(List.of("1250", "Points", "14", "Visits")));
            assertTrue(texts.toString(), texts.containsAll(List.of("+120", "2026-12-01", "-500")));
            // The Card tab (LoyaltyCardFragment) draws the card's code as a barcode that reads back.
            com.torlarel.app.fragment.LoyaltyCardFragment card = (com.torlarel.app.fragment.LoyaltyCardFragment) rewards.getChildFragmentManager()
                    .getFragments().stream().filter(f -> f instanceof com.torlarel.app.fragment.LoyaltyCardFragment).findFirst().get();
            // The Card page is found among the rewards fragment's children and draws its barcode
            // later, hence the wait on its binding's image.
            idle(() -> card.binding.barcodeImage.getDrawable() instanceof BitmapDrawable);
            assertEquals("6001234567890", read(((BitmapDrawable) card.binding.barcodeImage.getDrawable()).getBitmap()));

            home.openScreen(Screen.LOYALTY_TIERS);
            // Screens are found by the tag the activity gives them; the tiers screen's tag is its
            // class name.
            Fragment tiers = await(home, "LoyaltyTierFragment");
            // Waits on the last tier so all rows are bound before the full check.
            idle(() -> texts(tiers.getView(), new ArrayList<>()).contains("Gold member"));
            texts = texts(tiers.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.containsAll(List.of("Bronze member", "Silver member", "Gold member", "Earn 1 point per dollar.")));
        } finally {
            standIn.stop();
        }
    }

    /**
     * A Paytronix loyalty: card, redeem, clubs and activity tabs; the clubs tab lists the member's
     * level and the rewards ready to redeem from the Paytronix rewards.
     */
    @Test
    public void paytronixRewardsScreenShowsTheRewardsAndTheLevel() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            // Data is edited before launch so the app starts with this loyalty_type; every test
            // builds a fresh server, so the change stays within this test.
            standIn.data.getAsJsonObject("app_version").getAsJsonObject("features").addProperty("loyalty_type", "paytronix");
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            // With no strings to wait for, openRewards waits only for the tabs.
            RewardsTabsFragment rewards = openRewards(home);
            assertEquals(List.of("Card", "Redeem", "Clubs", "Activity"), tabs(rewards));
            // Index 2 is the third title listed just above, the Clubs tab (Card 0, Redeem 1, Clubs
            // 2).
            rewards.viewPager.setCurrentItem(2);
            // Waits on every text checked below so the assertions see a fully bound page.
            idle(() -> texts(rewards.getView(), new ArrayList<>()).containsAll(List.of("Free coffee", "Redeem 500", "Free car wash", "Silver member", "Rewards Ready to Redeem")));
            List<String> texts = texts(rewards.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.containsAll(List.of("Free coffee", "Redeem 500", "Free car wash")));
            assertTrue(texts.toString(), texts.containsAll(List.of("Silver member", "Rewards Ready to Redeem")));
            // The rewards list comes from its own endpoint, checked here on the recorded requests.
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/loyalty/extra/rewards")));
        } finally {
            standIn.stop();
        }
    }

    /** A Kickback loyalty: card, clubs and activity tabs; the clubs tab shows the punch cards. */
    @Test
    public void kickbackRewardsScreenShowsTheClubs() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            standIn.data.getAsJsonObject("app_version").getAsJsonObject("features").addProperty("loyalty_type", "kickback");
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            RewardsTabsFragment rewards = openRewards(home, "Coffee club", "Buy 9 coffees, the 10th is free.");
            assertEquals(List.of("Card", "Clubs", "Activity"), tabs(rewards));
            List<String> texts = texts(rewards.getView(), new ArrayList<>());
            // The count is split across views, so "3/" and "10" show up as separate texts.
            assertTrue(texts.toString(), texts.containsAll(List.of("Coffee club", "3/", "10", "Buy 9 coffees, the 10th is free.")));
        } finally {
            standIn.stop();
        }
    }

    /**
     * An Excentus loyalty (fueland is read the same way): card, clubs and activity tabs; the clubs
     * tab is the deals feed (DealsFeedFragment, from the loyalty cards) listing the rewards, and a
     * reward's Redeem, confirmed, redeems it, and the header's points follow.
     */
    @Test
    public void excentusRewardsScreenShowsTheRewardsAsClubs() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            standIn.data.getAsJsonObject("app_version").getAsJsonObject("features").addProperty("loyalty_type", "excentus");
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            RewardsTabsFragment rewards = openRewards(home);
            assertEquals(List.of("Card", "Clubs", "Activity"), tabs(rewards));
            // Index 1 is Clubs here, since this type has no Redeem tab.
            rewards.viewPager.setCurrentItem(1);
            idle(() -> texts(rewards.getView(), new ArrayList<>()).containsAll(List.of("Free coffee", "Free car wash")));
            List<String> texts = texts(rewards.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.containsAll(List.of("Free coffee", "Free car wash")));
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/loyalty/cardsExt")));

            // The clubs page is a DealsFeedFragment child, and findViewById gives its first redeem
            // button, the one for the first reward listed.
            Fragment deals = rewards.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.torlarel.app.fragment.DealsFeedFragment).findFirst().get();
            // performClick returns true only when a click listener handled it, so the assertion
            // also proves the button is wired.
            assertTrue(deals.getView().findViewById(com.torlarel.app.R.id.redeem_reward_button).performClick());
            // The confirmation lives in the activity's fragment manager; confirm gives null until
            // its view exists.
            idle(() -> confirm(home) != null);
            assertTrue(confirm(home).getView().findViewById(com.torlarel.app.R.id.redeem_now_btn).performClick());
            idle(() -> standIn.received.stream().anyMatch(r -> r.path.equals("/v2/loyalty/redeemReward")));
            // The redeem request must carry the id of the reward whose button was clicked, r1.
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/loyalty/redeemReward") && "r1".equals(r.param("id"))));
            // OK on the points dialog turns to the Activity tab and rebuilds the pages from their saved state.
            idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.torlarel.app.R.id.ok_btn) != null);
            assertTrue(ShadowDialog.getLatestDialog().findViewById(com.torlarel.app.R.id.ok_btn).performClick());
            // Gives the page rebuild half a second of looper and real time before checking which
            // page is current.
            idle(500);
            // Index 2 is Activity, the last of the three tabs.
            assertEquals(2, rewards.viewPager.getCurrentItem());
            assertTrue(texts(rewards.getView(), new ArrayList<>()).contains("+120"));
            // The header fetched again after the redeem shows the points the loyalty part holds.
            idle(() -> texts(rewards.statsItem, new ArrayList<>()).contains("750"));
            // Exact list and order of the header's visible texts, so an extra or missing stat
            // fails as well.
            assertEquals(List.of("750", "Points", "14", "Visits"), texts(rewards.statsItem, new ArrayList<>()));
        } finally {
            standIn.stop();
        }
    }

    /** A reward the points don't reach: the server refuses the redeem, and the app shows its message. */
    @Test
    public void aRefusedRewardRedeemShowsTheServersMessage() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            standIn.data.getAsJsonObject("app_version").getAsJsonObject("features").addProperty("loyalty_type", "excentus");
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            RewardsTabsFragment rewards = openRewards(home);
            rewards.viewPager.setCurrentItem(1);
            idle(() -> texts(rewards.getView(), new ArrayList<>()).contains("Free car wash"));
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches the text case-insensitively as a substring and fills
            // found in hierarchy order; the first match is clicked.
            rewards.getView().findViewsWithText(found, "Redeem 2000", View.FIND_VIEWS_WITH_TEXT);
            assertTrue(found.get(0).performClick());
            idle(() -> confirm(home) != null);
            assertTrue(confirm(home).getView().findViewById(com.torlarel.app.R.id.redeem_now_btn).performClick());
            // The wait ends on the error dialog, which must then carry the server's message.
            idle(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Error"));
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Not enough points for this reward"));
        } finally {
            standIn.stop();
        }
    }

    /**
     * Null until a RedeemConfirmDialogFragment with a created view is in the activity's manager,
     * which lets idle poll on it.
     */
    private static Fragment confirm(NavigationBaseActivity home) {
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.torlarel.app.fragment.RedeemConfirmDialogFragment && f.getView() != null).findFirst().orElse(null);
    }

    /**
     * shows may be empty; an empty List.of() is contained by any list, which leaves the tab count
     * as the only condition.
     */
    private static RewardsTabsFragment openRewards(NavigationBaseActivity home, String... shows) throws InterruptedException {
        home.openScreen(Screen.POINT_REWARD);
        RewardsTabsFragment rewards = (RewardsTabsFragment) await(home, "point_reward_fragment");
        idle(() -> rewards.tabLayout.getTabCount() > 0 && texts(rewards.getView(), new ArrayList<>()).containsAll(List.of(shows)));
        return rewards;
    }

    /**
     * getText goes through String.valueOf, so a tab without text shows up as "null" instead of
     * throwing.
     */
    private static List<String> tabs(RewardsTabsFragment rewards) {
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < rewards.tabLayout.getTabCount(); i++) {
            tabs.add(String.valueOf(rewards.tabLayout.getTabAt(i).getText()));
        }
        return tabs;
    }

    /** Idles the main looper (real time passing for the app's network threads) until the tagged fragment resumes. */
    static Fragment await(FragmentActivity activity, String tag) throws InterruptedException {
        // Same deadline scheme as idle: 30 s of wall time, with 50 ms of looper time then 50 ms of
        // sleep each round.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // A found tag isn't enough: the fragment must be resumed and have a view, or callers
            // reading getView would get null.
            if (f != null && f.isResumed() && f.getView() != null) {
                // One more 100 ms of looper time lets work the fragment posted while resuming run
                // before the caller inspects it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return f;
            }
        }
        // The tag in the message names which screen never came up.
        throw new AssertionError("no resumed fragment " + tag);
    }

    /**
     * Advances looper and real time together for a fixed span, for waits with no condition to
     * test.
     */
    static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Idles the main looper (as idle(millis)) until done holds, up to 30 s. */
    static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // done is checked first, so a condition that already holds returns at once; on timeout
        // this returns quietly and the caller's next assertion reports it.
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The visible texts under a view. */
    static List<String> texts(View view, List<String> out) {
        // A view that isn't VISIBLE is skipped together with its whole subtree, so hidden text
        // never counts.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Buttons and other TextView subclasses count too, and the text is taken whole, newlines
        // included.
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order, appending to the same list.
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        // Returning out lets callers write texts(view, new ArrayList<>()) inline.
        return out;
    }

    /**
     * Same decoding as the first test, for bitmaps taken from the screens.
     */
    private static String read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
