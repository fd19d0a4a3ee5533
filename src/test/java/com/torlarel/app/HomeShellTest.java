/*
 * Exercises the home activity's own behaviour under Robolectric against a StandInServer. start()
 * builds a default server only when a test hasn't already prepared one with edited data, then
 * launches the app and records the simple class name of each fragment as it pre-attaches, in child
 * managers too, into attached. Tests act through deep-link intents, openScreen, routeFeature,
 * toolbar binding views or dialog buttons. await() steps the main looper until a condition holds
 * and otherwise fails with a message. Results are read from server.received, from attached, from
 * the fragment in the top holder (top()) and from the intents of started activities.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SplashActivity;
import com.torlarel.app.fragment.NotificationAlertDialogFragment;
import com.torlarel.app.model.Feature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.Screen;
import app.core.SessionStore;
import server.StandInServer;

/**
 * The home shell's jobs that HomeBarStylesTest, HomeRoutingTest, InboxTest and PushTest
 * leave: deep links, the menu, the toolbar, deleting inbox messages, the connectivity callback,
 * the POST_NOTIFICATIONS request, the routes SYSTEM, APP_RESET and VIEW through routeFeature, and
 * Sign Out from the support list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    /**
     * Set either by a test that edits data before calling start() or by start() itself.
     */
    private StandInServer server;
    private NavigationBaseActivity home;
    /**
     * Filled by the lifecycle callback; openScreenReachesEachScreenItNames clears it for each
     * screen.
     */
    private final List<String> attached = new ArrayList<>();

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Reuses an existing server, so tests that need edited data must assign it before calling
     * this.
     */
    private NavigationBaseActivity start() throws Exception {
        if (server == null) {
            server = new StandInServer(StandInServer.defaultDataFile());
        }
        home = (NavigationBaseActivity) StartApp.launch(server);
        // The true flag makes the callback recursive, so fragments in child managers are recorded
        // as well.
        home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                attached.add(f.getClass().getSimpleName());
            }
        }, true);
        return home;
    }

    /**
     * Runs at most 600 rounds of 50 ms looper time plus a 50 ms sleep (about 30 s of wall time),
     * then asserts once more with the given message.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * True if any recorded request matches both the method and the exact path.
     */
    private boolean asked(String method, String path) {
        return server.received.stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path));
    }

    /**
     * Returns null when nothing is pushed over home, which the tests treat as being back on the
     * home feed.
     */
    private Fragment top() {
        return home.getSupportFragmentManager().findFragmentById(R.id.top_fragment_holder);
    }

    /**
     * Collects text from TextViews whose own visibility is VISIBLE; an ancestor's visibility is
     * not checked. Buttons count too, since they are TextViews. It returns out so calls can be
     * chained.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Only attached children are searched, so a row that isn't laid out is reported as missing
     * with an AssertionError.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<>()).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * The button is found by a raw numeric id; if it is absent, findViewById returns null and the
     * click throws.
     */
    private static void clickYes(Dialog dialog) {
        assertNotNull("a dialog shows", dialog);
        assertTrue(dialog.findViewById(2131362205).performClick());
    }

    @Test
    public void aDeepLinkWithTheAppsSchemeOpensItsViewOrPage() throws Exception {
        start();
        // A link with another scheme must not open the share screen; a single idle is enough to
        // prove nothing attached.
        home.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("other://view/share")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(attached.toString(), !attached.contains("ShareFragment"));
        home.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("torlarel://view/share")));
        await("the share screen", () -> top() != null && top().getClass().getSimpleName().equals("ShareFragment"));
        // A page link is observed through the page request it causes, not through a fragment.
        home.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("torlarel://page/wallet")));
        await("the wallet page", () -> asked("GET", "/v2/pages/wallet"));
    }

    /** A link opened outside the app resolves to the splash, which starts home at the link's route. */
    @Test
    public void aDeepLinkFromOutsideStartsTheAppAtItsRoute() throws Exception {
        start();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("torlarel://view/share"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // The BROWSABLE category makes this resolve as a browser link would, and it must land on
        // the splash.
        android.content.pm.ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull("the app takes the link", resolved);
        assertEquals(SplashActivity.class.getName(), resolved.activityInfo.name);
        // Starting from the splash, each round advances 100 ms and takes the next started intent;
        // only an intent for home builds the next activity, and any other intent is consumed and
        // dropped. The loop runs at most 1500 rounds.
        android.app.Activity current = org.robolectric.Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        for (int i = 0; i < 1500 && !(current instanceof NavigationBaseActivity); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && NavigationBaseActivity.class.getName().equals(next.getComponent().getClassName())) {
                current = org.robolectric.Robolectric.buildActivity(NavigationBaseActivity.class, next).setup().get();
            }
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(current), current instanceof NavigationBaseActivity);
        // top() reads from the home field, so it must point at the activity the link started.
        home = (NavigationBaseActivity) current;
        await("the share screen", () -> top() != null && top().getClass().getSimpleName().equals("ShareFragment"));
    }

    @Test
    public void theMenuListsTheSecondaryFeaturesAndOpensThem() throws Exception {
        start();
        home.openScreen(Screen.MENU);
        // The menu's list, found by a numeric id, must hold exactly three rows before its texts
        // are read.
        await("the menu's rows", () -> home.findViewById(2131363101) != null
                && ((RecyclerView) home.findViewById(2131363101)).getChildCount() == 3);
        RecyclerView rows = home.findViewById(2131363101);
        List<String> shown = texts(rows, new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("Find a Store", "Support")));
        rowWithText(rows, "Support").performClick();
        await("support opened", () -> attached.contains("FeedbackCategoryFragment"));
    }

    /** A secondary feature the server sends without icon and sort lists in the menu all the same. */
    @Test
    public void theMenuListsASecondaryFeatureWithoutIconOrSort() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StandInServer.defaultDataFile().toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The second secondary feature loses icon and sort in the copy; the menu must still list
        // and open Support.
        JsonObject support = data.getAsJsonObject("app_version").getAsJsonObject("features")
                .getAsJsonArray("secondary").get(1).getAsJsonObject();
        support.remove("icon");
        support.remove("sort");
        File file = File.createTempFile("standin", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Assigned before start(), so start() uses this server instead of a default one.
        server = new StandInServer(file);
        start();
        home.openScreen(Screen.MENU);
        await("the menu's rows", () -> home.findViewById(2131363101) != null
                && ((RecyclerView) home.findViewById(2131363101)).getChildCount() == 3);
        rowWithText(home.findViewById(2131363101), "Support").performClick();
        await("support opened", () -> attached.contains("FeedbackCategoryFragment"));
    }

    /** Sign Out from the support list ends the session on the server: the next start is a guest, in this process and in a new one. */
    @Test
    public void signOutFromTheSupportListStartsAsAGuest() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        // server.data is edited in memory before launch, adding a support category of type
        // "Logout" titled "Log Out".
        server.data.getAsJsonObject("app_version").getAsJsonObject("features").getAsJsonObject("attributes")
                .getAsJsonArray("feedback_categories").add(com.google.gson.JsonParser.parseString("{\"title\":\"Log Out\",\"type\":\"Logout\",\"url\":\"\"}"));
        start();
        // The default data starts the session as a signed-in user with an email.
        assertEquals("jordan@example.com", SessionStore.getUser().getUserData().getEmail());
        home.openScreen(Screen.SUPPORT);
        // find() searches child managers as well, and the wait also needs the fragment's view to
        // exist before its rows are read.
        await("the support list", () -> find(home.getSupportFragmentManager(), "FeedbackCategoryFragment") != null
                && find(home.getSupportFragmentManager(), "FeedbackCategoryFragment").getView() != null);
        Fragment support = find(home.getSupportFragmentManager(), "FeedbackCategoryFragment");
        View logOut = null;
        ViewGroup rows = support.getView().findViewById(R.id.llFeedbackCategoryMain);
        // Each row is checked, and the last one containing "Log Out" is the one kept.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i), new ArrayList<>()).contains("Log Out")) {
                logOut = rows.getChildAt(i);
            }
        }
        assertNotNull("the Log Out row", logOut);
        assertTrue(logOut.performClick());
        // The confirm dialog lives in the support fragment's child manager, not in the activity's.
        await("the sign-out question", () -> find(support.getChildFragmentManager(), "ConfirmDialogFragment") != null
                && find(support.getChildFragmentManager(), "ConfirmDialogFragment").getView() != null);
        assertTrue(find(support.getChildFragmentManager(), "ConfirmDialogFragment").getView().findViewById(R.id.redeem_now_btn).performClick());
        // Confirming sign-out makes home start the splash.
        await("the splash again", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A relaunch in the same process must expect an empty email.
        StartApp.launch(server);
        assertEquals("", SessionStore.getUser().getUserData().getEmail());
        // a new process (no token in memory yet)
        app.core.AppRoutes.pendingRoute = "";
        // pendingRoute is reset before the second launch, and the same empty email is expected
        // again.
        StartApp.launch(server);
        assertEquals("", SessionStore.getUser().getUserData().getEmail());
    }

    /**
     * Depth-first over each manager's fragments and their children; returns the first fragment
     * whose simple name matches, or null.
     */
    private static Fragment find(FragmentManager fm, String name) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = f.getClass().getSimpleName().equals(name) ? f : find(f.getChildFragmentManager(), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theToolbarShowsTheInboxBadgeTheTitleAndGoesBack() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        // message_count is given as a string and top_bar_inbox turns on the toolbar's inbox badge.
        server.data.getAsJsonObject("header").addProperty("message_count", "3");
        server.data.getAsJsonObject("app_version").getAsJsonObject("features").getAsJsonObject("attributes")
                .addProperty("top_bar_inbox", true);
        start();
        // The badge is the toolbar binding's valueView and also opens the inbox.
        TextView badge = (TextView) home.toolbar.binding.valueView;
        await("the unread badge", () -> badge.getVisibility() == View.VISIBLE && "3".contentEquals(badge.getText()));
        assertTrue(badge.performClick());
        // The inbox must be resumed before the caption is read, so that the title it sets is in
        // place.
        await("the inbox", () -> top() != null && top().getClass().getSimpleName().equals("InboxFragment") && top().isResumed());
        assertEquals("Inbox", String.valueOf(((TextView) home.toolbar.binding.captionView).getText()));
        // The binding's iconView serves as back; clicking it empties the top holder.
        View back = (View) home.toolbar.binding.iconView;
        assertEquals(View.VISIBLE, back.getVisibility());
        assertTrue(back.performClick());
        await("back on the home feed", () -> top() == null);
        // The store directory's own toolbar shows the filter badge; it opens the filters.
        home.openScreen(Screen.STORE_DIRECTORY);
        await("the store directory", () -> storeMap() != null && storeMap().isResumed());
        // The store directory's own RTToolbar is reached through its binding's iconView, read as a
        // ToolbarScreenBinding, and that binding's root.
        com.torlarel.app.customView.RTToolbar stores = (com.torlarel.app.customView.RTToolbar)
                ((app.ui.binding.ToolbarScreenBinding) storeMap().binding.iconView).root;
        // On that toolbar, badgeView is the filter badge.
        View filter = (View) stores.binding.badgeView;
        assertEquals(View.VISIBLE, filter.getVisibility());
        assertTrue(filter.performClick());
        await("the store filters", () -> attached.contains("StoreFiltersFragment"));
    }

    /** A guest's rewards screen (the loyalty sign-in, pushed over home) shows skip, which closes it. */
    @Test
    public void theToolbarsSkipClosesTheLoyaltySignIn() throws Exception {
        // The property applies only to this launch; the finally clears it even if start() throws,
        // so later tests use the default device.
        System.setProperty("start.device", "guest-device-3");
        try {
            start();
        } finally {
            System.clearProperty("start.device");
        }
        home.openScreen(Screen.POINT_REWARD);
        await("the loyalty sign-in", () -> top() instanceof com.torlarel.app.login.loyalty.LoyaltyLoginContainerFragment && top().isResumed());
        // The skip control is the toolbar binding's titleView.
        View skip = (View) home.toolbar.binding.titleView;
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.performClick());
        await("back on the home feed", () -> top() == null);
    }

    /**
     * Checks only home's top-level fragments and returns the first StoreMapFragment, or null.
     */
    private app.bridge.StoreMapFragment storeMap() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.bridge.StoreMapFragment) {
                return (app.bridge.StoreMapFragment) f;
            }
        }
        return null;
    }

    @Test
    public void inboxMessagesAreDeletedOneByOneAndAll() throws Exception {
        start();
        home.openScreen(Screen.INBOX);
        // The inbox list, found by a numeric id, must show exactly two rows before any delete.
        await("two rows", () -> home.findViewById(2131363054) != null
                && ((RecyclerView) home.findViewById(2131363054)).getChildCount() == 2);
        RecyclerView rows = home.findViewById(2131363054);
        // The row's delete icon asks first; yes deletes it here and on the server.
        View first = rowWithText(rows, "Weekend deals");
        // The row's view holder exposes its delete icon as binding.thumbView.
        assertTrue(((View) ((inbox.NotificationViewHolder) rows.getChildViewHolder(first)).binding.thumbView).performClick());
        clickYes(ShadowDialog.getLatestDialog());
        // The wait needs both the DELETE for n1 and the list shrinking to one row.
        await("n1 deleted", () -> asked("DELETE", "/v2/users/me/push_notifications/n1")
                && ((RecyclerView) home.findViewById(2131363054)).getChildCount() == 1);
        // The toolbar's delete-all link (not the quit-signup link) shows; it asks too; yes deletes
        // all, and the inbox shows again, empty, without the link.
        View deleteAll = (View) home.toolbar.binding.leadingView;
        // The toolbar's leadingView is the delete-all link and subtitleView is the quit-signup
        // link, which must stay hidden.
        assertEquals(View.VISIBLE, deleteAll.getVisibility());
        assertTrue(((View) home.toolbar.binding.subtitleView).getVisibility() != View.VISIBLE);
        assertTrue(deleteAll.performClick());
        clickYes(ShadowDialog.getLatestDialog());
        // Deleting all is a DELETE on the collection path, without an id.
        await("all deleted", () -> asked("DELETE", "/v2/users/me/push_notifications"));
        await("the inbox shows no rows", () -> home.findViewById(2131363054) != null
                && ((RecyclerView) home.findViewById(2131363054)).getChildCount() == 0
                && deleteAll.getVisibility() != View.VISIBLE);
        // Had the quit-signup action run, home would be finishing.
        assertTrue("the quit-signup action did not run", !home.isFinishing());
    }

    @Test
    public void aNetworkBackAfterALossReloadsTheFeed() throws Exception {
        start();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<ConnectivityManager.NetworkCallback> callbacks = new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks());
        // Only the app's own ConnectivityCallback is kept, and exactly one must be registered.
        callbacks.removeIf(callback -> !(callback instanceof com.torlarel.app.activity.ConnectivityCallback)); // the SDK's own monitor too
        assertEquals(1, callbacks.size());
        // The count of page requests is the baseline for the reload checks below.
        long pages = server.received.stream().filter(r -> r.path.startsWith("/v2/pages/")).count();
        // onAvailable without a prior loss must not reload; 500 ms of looper time gives any reload
        // a chance to appear.
        callbacks.get(0).onAvailable(connectivity.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("the current network reloads nothing", pages,
                server.received.stream().filter(r -> r.path.startsWith("/v2/pages/")).count());
        // A loss followed by availability is what triggers the feed reload.
        callbacks.get(0).onLost(connectivity.getActiveNetwork());
        callbacks.get(0).onAvailable(connectivity.getActiveNetwork());
        await("the feed reloaded", () -> server.received.stream().filter(r -> r.path.startsWith("/v2/pages/")).count() > pages);
    }

    @Test
    public void homeAsksForNotificationsAndTheRationaleDialogAsksAgain() throws Exception {
        start();
        // The first launch requests POST_NOTIFICATIONS with request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertNotNull("notifications asked for", request);
        assertEquals(1, request.requestCode);
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);

        // Once refused, the next home screen explains first; its yes asks the system again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS", true);
        // A second home is built after the rationale flag is set; it must show the rationale
        // dialog and not ask the system yet.
        home = org.robolectric.Robolectric.buildActivity(NavigationBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationAlertDialogFragment dialog = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotificationAlertDialogFragment) {
                dialog = (NotificationAlertDialogFragment) f;
            }
        }
        assertNotNull("the rationale dialog shows", dialog);
        assertEquals(null, shadowOf(home).getLastRequestedPermission());
        assertTrue(dialog.getView().findViewById(R.id.btn_yes).performClick());
        // The dialog's yes asks again, with the same request code 1.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    /**
     * openScreen reaches each screen it names (a fragment attaches or an activity starts; the
     * screens' own content is checked elsewhere): stepped a bounded number of tasks, as HomeRoutingTest.
     * The view routes have no screen for store_info, search, add_to_cart, skip and debug (the
     * home tab is the start's); basket and receipt are ordering routes.
     */
    @Test
    public void openScreenReachesEachScreenItNames() throws Exception {
        start();
        List<String> missed = new ArrayList<>();
        // Six of these screens are skipped, while basket and receipt go through routeFeature as
        // ordering routes named "basket" and "receipt".
        List<Screen> none = List.of(Screen.HOME_DISCOUNT, Screen.STORE_MODAL, Screen.ORDER_SEARCH, Screen.ORDER_ADD_TO_CART,
                Screen.SKIP, Screen.DEBUG, Screen.ORDER_BASKET, Screen.ORDER_RECEIPT);
        for (Screen screen : Screen.values()) {
            if (none.contains(screen) && screen != Screen.ORDER_BASKET && screen != Screen.ORDER_RECEIPT) {
                continue;
            }
            attached.clear();
            // Cleared so that an intent left over from the previous screen isn't counted for this
            // one.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            String error = "";
            try {
                if (none.contains(screen)) {
                    home.routeFeature(new Feature(screen == Screen.ORDER_BASKET ? "basket" : "receipt", "ordering"));
                } else {
                    home.openScreen(screen);
                }
            } catch (RuntimeException e) {
                error = " " + e;
            }
            // Stops as soon as a fragment attaches, the screen's tab is selected or an activity
            // starts. Each round runs at most 200 tasks and sleeps 20 ms, for at most 1500 rounds.
            // A task's exception is kept as the error text and not rethrown.
            for (int round = 0; round < 1500 && attached.isEmpty() && !isSelectedTab(screen)
                    && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; round++) {
                for (int i = 0; i < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                    try {
                        shadowOf(Looper.getMainLooper()).runOneTask();
                    } catch (RuntimeException e) {
                        error = " " + e;
                    }
                }
                Thread.sleep(20);
            }
            // This call also consumes the intent, so the next screen starts from an empty queue.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println("openScreen " + screen + " -> " + attached
                    + (started != null ? " " + started.getComponent() : "") + error);
            // A screen counts as missed only when none of the three outcomes happened.
            if (attached.isEmpty() && started == null && !isSelectedTab(screen)) {
                missed.add(screen + error);
            }
        }
        assertTrue("not reached: " + missed, missed.isEmpty());
    }

    private boolean isSelectedTab(Screen screen) {
        // A tab screen counts as reached when home's selected menu item id equals the screen's id.
        return home.selectedMenuItemId == screen.getId();
    }

    @Test
    public void systemDirectionAndAppResetAct() throws Exception {
        start();
        // SYSTEM direction asks which maps app to use.
        home.routeFeature(new Feature("direction", "system", null,
                com.google.gson.JsonParser.parseString("{\"latitude\":41.5,\"longitude\":-81.7}")));
        // The idle lets the maps prompt show before the latest dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the maps prompt", ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // APP_RESET forgets the session and starts over at the splash.
        assertTrue(SessionStore.prefs.getAll().size() > 0);
        // Cleared so that the next started activity read is the one the reset starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.routeFeature(new Feature("", "app_reset"));
        // The reset starts the splash without any looper stepping, so the intent is read straight
        // away.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // After the reset, the session preferences hold no entries.
        assertEquals(0, SessionStore.prefs.getAll().size());
    }
}
