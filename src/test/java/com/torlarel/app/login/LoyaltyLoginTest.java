/*
 * Drives the loyalty sign-in and sign-up screens end to end against a StandInServer. start copies
 * the server's default JSON data, lets each test edit the copy, and launches the app with a fixed
 * start.device property. The tests reach the loyalty pager either through the login activity or
 * through the home screen's point-reward screen, then type card credentials and click. settle
 * pumps the main looper until a condition holds. Assertions check which server paths were
 * requested, which activity or fragment comes next, and what SessionStore and AppRoutes hold
 * afterwards.
 */
package com.torlarel.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import server.StandInServer;

/** The loyalty sign-in/up tabs (LoyaltyLoginContainerFragment's pager) from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyLoginTest {

    /**
     * Set by start; it stays null if a test fails before start runs, which stop checks for.
     */
    private StandInServer server;

    @After
    public void stop() {
        // Cleared after every test so that the device value does not leak into later tests in the
        // same JVM.
        System.clearProperty("start.device");
        if (server != null) {
            server.stop();
        }
    }

    private Activity start(Consumer<JsonObject> edit) throws Exception {
        // Reads the default data as UTF-8 and parses it; edit then changes only this in-memory
        // tree, and the default file is left as it was.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StandInServer.defaultDataFile().toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        // Each call writes its edited copy to a new temp file, which is deleted when the JVM
        // exits.
        File file = File.createTempFile("standin", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = new StandInServer(file);
        // Set before launch so that the app started by StartApp.launch sees this device value.
        System.setProperty("start.device", "new-device-2");
        return StartApp.launch(server);
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms for up to 30 s of wall-clock time, running queued main-looper work on
        // each pass. On timeout it returns without failing, so the caller's next assertion reports
        // the problem.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
    }

    private boolean requested(String path) {
        // Any logged request with this path counts, whatever its method and however often it was
        // made.
        return server.received.stream().anyMatch(r -> r.path.equals(path));
    }

    private static int destination(LoginSignUpActivity login) {
        try {
            // If the host fragment is not attached yet, findFragmentById gives null and the chain
            // throws a NullPointerException. The catch turns that into 0, so settle can keep
            // polling.
            return ((NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.loginNavHostFragment))
                    .getNavController().getCurrentDestination().getId();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Test
    public void landingV3_loyaltySignInTabAuthenticatesAndGoesHome() throws Exception {
        // Sets app_login_type.version to 3 in the copied config; the test then expects the landing
        // screen that has appLoginButton.
        Activity home = start(d -> d.getAsJsonObject("app_version").getAsJsonObject("app_config")
                .getAsJsonObject("app_login_type").addProperty("version", 3));
        ((NavigationBaseActivity) home).openLogin();
        // openLogin only records a start intent under Robolectric, so the test takes that intent
        // and builds the login activity from it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class, next).setup().get();
        settle(() -> login.findViewById(R.id.appLoginButton) != null);
        login.findViewById(R.id.appLoginButton).performClick();
        settle(() -> login.findViewById(R.id.loyaltyLoginButton) != null);
        // The app login button must lead to the loyalty container, whose pager holds the Register
        // and Sign In tabs.
        assertEquals(R.id.loyaltyLoginContainerFragment, destination(login));
        // The Register tab first: the config's subject and body, and its button opens the sign-up page.
        androidx.viewpager.widget.ViewPager pager = login.findViewById(R.id.loyaltyPager);
        assertEquals("Register", pager.getAdapter().getPageTitle(0));
        assertEquals("Join Rewards", ((TextView) login.findViewById(R.id.loyaltyRegSubject)).getText().toString());
        assertEquals("Earn points on every visit.", ((TextView) login.findViewById(R.id.loyaltyRegBody)).getText().toString());
        login.findViewById(R.id.loyaltyRegButton).performClick();
        settle(() -> destination(login) == R.id.RTWebViewFragment);
        assertEquals(R.id.RTWebViewFragment, destination(login));
        // The web view's back stack entry must carry the sign-up link from the config as its url
        // argument.
        assertEquals("https://www.app.example/rewards/join", ((NavHostFragment) login.getSupportFragmentManager()
                .findFragmentById(R.id.loginNavHostFragment)).getNavController().getCurrentBackStackEntry().getArguments().getString("url"));
        // Going back rebuilds the container's views, so the test waits for the pager and looks it
        // up again instead of reusing the old reference.
        login.onNavigateBack();
        settle(() -> login.findViewById(R.id.loyaltyPager) != null);
        pager = login.findViewById(R.id.loyaltyPager);
        assertEquals("Sign In", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        // Runs the page switch before the sign-in fields are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // a wrong password marks both fields and stays
        ((TextView) login.findViewById(R.id.loyaltyCardInput)).setText("jordan.lee");
        ((TextView) login.findViewById(R.id.loyaltyPinInput)).setText("wrong");
        login.findViewById(R.id.loyaltyLoginButton).performClick();
        com.google.android.material.textfield.TextInputLayout pinLayout = login.findViewById(R.id.loyaltyPinInputLayout);
        settle(() -> pinLayout.getError() != null);
        // The error text is a single space, which marks the field without showing a message.
        assertEquals(" ", String.valueOf(pinLayout.getError()));
        // peekNextStartedActivity does not consume anything; null means the failed attempt started
        // no activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ((TextView) login.findViewById(R.id.loyaltyCardInput)).setText("jordan.lee");
        ((TextView) login.findViewById(R.id.loyaltyPinInput)).setText("rewards-2024");
        login.findViewById(R.id.loyaltyLoginButton).performClick();
        // Waits until some activity start has been recorded after the correct credentials are
        // sent.
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(requested("/v2/authenticate/loyaltyAuthenticate/login"));
        // This call consumes the recorded intent, unlike the peeks above.
        Intent after = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(after);
        assertEquals(NavigationBaseActivity.class.getName(), after.getComponent().getClassName());
        // signed in as the loyalty login's account, not a guest
        assertEquals("jordan@example.com", app.core.SessionStore.getUser().getUserData().getEmail());
        assertTrue(app.core.SessionStore.isLoyaltyLogged());
    }

    @Test
    public void inAppLoyaltySignInLinksTheCardRefreshesTheTokenAndOpensRewards() throws Exception {
        // An empty edit leaves the default data unchanged.
        NavigationBaseActivity home = (NavigationBaseActivity) start(d -> { });
        assertTrue(!app.core.SessionStore.isLoyaltyLogged());
        signInToRewardsWithJordansCard(home);
        // The in-app flow must call the loyalty login, then the card lookup, and after that the
        // token refresh.
        assertTrue(requested("/v2/loyalty/extra/login"));
        assertTrue(requested("/v2/loyalty/userCardExt"));
        assertTrue(app.core.SessionStore.isLoyaltyLogged());
        assertTrue(requested("/v4/sms/refreshToken"));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("point_reward_fragment"));
        // The same tag now holds a fragment other than the loyalty container, so the rewards
        // screen has replaced the sign-in.
        assertTrue(!(home.getSupportFragmentManager().findFragmentByTag("point_reward_fragment")
                instanceof com.torlarel.app.login.loyalty.LoyaltyLoginContainerFragment));
    }

    @Test
    public void aV2EmailUserLinkingAnotherAccountsCardInAppStaysThatUser() throws Exception {
        // Adds a second, verified user to the server data, with user id 1003 and token token-1003,
        // who signs in by email below.
        NavigationBaseActivity guest = (NavigationBaseActivity) start(d -> d.getAsJsonArray("users").add(JsonParser.parseString("{\"email\":\"sam@example.com\",\"user_id\":\"1003\","
                + "\"token\":\"token-1003\",\"profile\":{\"user\":{\"id\":1003,\"first_name\":\"Sam\",\"email\":\"sam@example.com\",\"verified\":1}}}")));
        guest.openLogin();
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        settle(() -> login.findViewById(R.id.emailInput) != null);
        ((TextView) login.findViewById(R.id.emailInput)).setText("sam@example.com");
        ((TextView) login.findViewById(R.id.emailInput)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Builds the home screen from the intent recorded after the email sign-in.
        NavigationBaseActivity home = Robolectric.buildActivity(NavigationBaseActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        signInToRewardsWithJordansCard(home);
        // still Sam's session (the refreshed token is his, not a guest's) and the card is linked to it
        assertEquals("token-1003", app.core.AppRoutes.pendingRoute);
        assertTrue(!app.core.SessionStore.isNewUser());
        assertTrue(app.core.SessionStore.isLoyaltyLogged());
        // a new process (no token in memory yet) starts as Sam: the device stays his
        app.core.AppRoutes.pendingRoute = "";
        StartApp.launch(server);
        assertEquals("sam@example.com", app.core.SessionStore.getUser().getUserData().getEmail());
    }

    @Test
    public void aRefreshedTokenReplyWithoutATokenKeepsTheSessionsToken() throws Exception {
        NavigationBaseActivity home = (NavigationBaseActivity) start(d -> { });
        // Remembers the value before sign-in, so the refresh can be compared against it.
        String token = app.core.AppRoutes.pendingRoute;
        // Overrides the refresh reply with a successful body that has no token field.
        server.on("POST", "/v4/sms/refreshToken", r -> new StandInServer.Response(200, StandInServer.ok(
                JsonParser.parseString("{\"is_locked_out\":false,\"user_display\":\"Jordan\"}"))));
        signInToRewardsWithJordansCard(home);
        assertTrue(requested("/v4/sms/refreshToken"));
        // A refresh reply without a token must leave the stored value unchanged.
        assertEquals(token, app.core.AppRoutes.pendingRoute);
    }

    /** My Perks' Rewards sign-in in the app with jordan's card, until the token is refreshed. */
    private void signInToRewardsWithJordansCard(NavigationBaseActivity home) throws InterruptedException {
        // While the user is not logged in to loyalty, this screen shows the loyalty container,
        // which the assertion below requires.
        home.openScreen(app.core.Screen.POINT_REWARD);
        settle(() -> home.findViewById(R.id.loyaltyLoginButton) != null);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("point_reward_fragment")
                instanceof com.torlarel.app.login.loyalty.LoyaltyLoginContainerFragment);
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.loyaltyPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) home.findViewById(R.id.loyaltyCardInput)).setText("jordan.lee");
        ((TextView) home.findViewById(R.id.loyaltyPinInput)).setText("rewards-2024");
        home.findViewById(R.id.loyaltyLoginButton).performClick();
        // Waits for both the refresh request and the container being replaced, so callers can
        // assert on either one.
        settle(() -> requested("/v4/sms/refreshToken") && !(home.getSupportFragmentManager().findFragmentByTag("point_reward_fragment")
                instanceof com.torlarel.app.login.loyalty.LoyaltyLoginContainerFragment));
    }
}
