/*
 * Drives the app's login screens end to end under Robolectric against a StandInServer, with one
 * scenario per test for config login types 2, 3 and 4. Each test calls openLogin with an edit to
 * the server's JSON data, which picks the login type and screen content, then interacts with views
 * and asserts on the current navigation destination, the dialogs shown, the next started activity
 * and the request paths the server received. Network answers arrive off the main thread, so every
 * wait goes through settle, which idles the main looper until a condition holds. The session the
 * tests check is read from the static app.core.SessionStore, and stop() clears the system property
 * and server that openLogin set for each test.
 */
package com.torlarel.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import server.LoginHandlers;
import server.StandInServer;

/**
 * The login jobs at run time: a user with no session starts the app, the home screen opens login
 * (NavigationBaseActivity.openLogin), and LoginSignUpActivity's graph runs against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Set by openLogin and read by requested, stop and the store-form test's check of server.data;
     * null in a test that fails before openLogin builds it.
     */
    private StandInServer server;

    /**
     * Runs after every test, even a failed one, so the next test starts with no start.device
     * property and no running server; the null check covers tests that failed before openLogin
     * created the server.
     */
    @After
    public void stop() {
        System.clearProperty("start.device");
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the app as a new device with the stand-in data changed by edit, then opens login. */
    private LoginSignUpActivity openLogin(Consumer<JsonObject> edit) throws Exception {
        // The default data file is read fresh each time, so one test's edit never reaches another
        // test; the edited copy goes to a temp file because StandInServer is built from a file.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StandInServer.defaultDataFile().toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The edit runs on the parsed tree before it is written, so it can add or replace any part
        // of the data, for example app_version.app_config.app_login_type.version through
        // loginType.
        edit.accept(data);
        File file = File.createTempFile("standin", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = new StandInServer(file);
        // Set before StartApp.launch so the launch runs with this device value; stop() clears it.
        System.setProperty("start.device", "new-device-1");
        Activity home = StartApp.launch(server);
        // The launched activity's text is the assertion message, so a failure shows which activity
        // opened in place of the home screen.
        assertTrue(String.valueOf(home), home instanceof NavigationBaseActivity);
        ((NavigationBaseActivity) home).openLogin();
        // getNextStartedActivity removes the intent from Robolectric's queue, so later checks in a
        // test only see activities started after login opened.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginSignUpActivity.class.getName(), next.getComponent().getClassName());
        // The login activity is built from the exact intent the home screen started, so any extras
        // openLogin put on it reach LoginSignUpActivity.
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class, next).setup().get();
        // currentDestination returns 0 until the nav graph has a destination, so this waits until
        // the first login screen is chosen; tests can then assert which screen that is.
        settle(() -> currentDestination(login) != 0);
        return login;
    }

    /**
     * Each getAsJsonObject step needs that object in the data; if one is missing, the next call is
     * made on null and throws a NullPointerException. The tests use 2 for e-mail sign-in, 3 for
     * the landing screen and 4 for the phone screen.
     */
    private static void loginType(JsonObject data, int version) {
        data.getAsJsonObject("app_version").getAsJsonObject("app_config").getAsJsonObject("app_login_type")
                .addProperty("version", version);
    }

    /** Runs the main looper until done holds (network answers arrive on other threads). */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // A 30 s deadline with 50 ms sleeps gives about 600 rounds at most; if done never holds,
        // settle returns without failing and the assertion after it reports the failure.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Idling runs all work posted to the main looper, including callbacks that background
            // network threads posted since the last round.
            shadowOf(Looper.getMainLooper()).idle();
            // done is checked after idling, so a condition already met by queued main-thread work
            // returns without sleeping.
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
    }

    /**
     * Looks up the nav host inside the login activity's layout; it returns null if that container
     * holds no fragment, and currentDestination then falls back to 0.
     */
    private static NavHostFragment navHost(LoginSignUpActivity login) {
        return (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.loginNavHostFragment);
    }

    /**
     * Gives the id of the screen on top of the login graph's back stack; tests compare it with
     * R.id destination ids.
     */
    private static int currentDestination(LoginSignUpActivity login) {
        // Any RuntimeException, such as a null nav host or no current destination yet, maps to 0,
        // which callers treat as "not ready yet".
        try {
            return navHost(login).getNavController().getCurrentDestination().getId();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The primary navigation fragment is the one the NavController shows, so its view holds the
     * current screen's content without other parts of the activity.
     */
    private static Fragment shown(LoginSignUpActivity login) {
        return navHost(login).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the home screen a sign-in started (its activity on the app's own data). */
    private static NavigationBaseActivity goHome(Intent home) {
        // Builds and fully sets up the home activity from the sign-in's intent; tests then assert
        // it did not finish itself, which means it accepted the new session.
        NavigationBaseActivity shown = Robolectric.buildActivity(NavigationBaseActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /**
     * Exact match on the path of every request the server has recorded so far; it says nothing
     * about the answer or how many times the path was called.
     */
    private boolean requested(String path) {
        return server.received.stream().anyMatch(r -> r.path.equals(path));
    }

    /**
     * Depth-first, parent before children, so the list order follows the view tree; empty texts
     * are skipped, which keeps indexes such as get(1) in the store test pointing at visible
     * labels.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        // The same list is passed down and returned, so a caller can pass a new ArrayList and use
        // the result directly.
        return out;
    }

    /**
     * Only the most recent dialog counts, and only while it is showing; a dismissed one gives
     * null, so tests can wait for a dialog to appear or assert that none is up.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Type 2 starts on loginSignUpMainFragment, and the IME "go" action on the e-mail field
     * submits it without a button press.
     */
    @Test
    public void emailSignInV2_signsInAndGoesHome() throws Exception {
        LoginSignUpActivity login = openLogin(d -> loginType(d, 2));
        assertEquals(R.id.loginSignUpMainFragment, currentDestination(login));
        // the screen shows the config's title, copy and button word
        assertTrue(texts(shown(login).requireView(), new ArrayList<>()).containsAll(List.of("Sign in or join",
                "Enter your e-mail address to sign in or create an account.", "Continue")));
        TextView email = login.findViewById(R.id.emailInput);
        email.setText("jordan@example.com");
        email.onEditorAction(EditorInfo.IME_ACTION_GO);
        // peek leaves the intent queued so getNextStartedActivity below can take and check it.
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(NavigationBaseActivity.class.getName(), home.getComponent().getClassName());
        // Both the authenticate call and the profile fetch must have happened; the signed-in
        // e-mail then comes from SessionStore, filled by that profile.
        assertTrue(requested("/v2/authenticate"));
        assertTrue(requested("/v2/users/me"));
        assertEquals("jordan@example.com", app.core.SessionStore.getUser().getUserData().getEmail());
        // a new process (no token in memory yet) keeps the account: the server knows the signing-in device
        app.core.AppRoutes.pendingRoute = "";
        // The launch runs with the same server and start.device value, so the server sees the same
        // device as at sign-in.
        StartApp.launch(server);
        assertEquals("jordan@example.com", app.core.SessionStore.getUser().getUserData().getEmail());
    }

    /**
     * Same e-mail submission as the successful test, but the server does not sign this address in;
     * the test expects an error dialog, the same screen and no new activity.
     */
    @Test
    public void emailSignInV2_unknownEmailShowsInvalidCredentials() throws Exception {
        LoginSignUpActivity login = openLogin(d -> loginType(d, 2));
        TextView email = login.findViewById(R.id.emailInput);
        email.setText("nobody@example.com");
        email.onEditorAction(EditorInfo.IME_ACTION_GO);
        // All three checks share one wait because the dialog can appear before its text is laid
        // out; the request check makes sure the server was asked, not a check on the device.
        settle(() -> requested("/v2/authenticate") && shownDialog() != null
                && texts(shownDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Invalid credentials"));
        assertTrue(texts(shownDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Invalid credentials"));
        assertEquals(R.id.loginSignUpMainFragment, currentDestination(login));
        // null here means no activity start was queued after login opened, so a failed sign-in
        // never reaches the home screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Counts ConnectivityManager network callbacks before and after recreating a second login
     * activity, to check that destroyed instances unregister.
     */
    @Test
    public void recreatedLogin_keepsOneNetworkCallback() throws Exception {
        LoginSignUpActivity login = openLogin(d -> loginType(d, 2));
        android.net.ConnectivityManager net = login.getSystemService(android.net.ConnectivityManager.class);
        int open = shadowOf(net).getNetworkCallbacks().size();
        // a rotation: the old screen's callback goes with it, the new screen registers its own
        Robolectric.buildActivity(LoginSignUpActivity.class, login.getIntent()).setup().recreate();
        assertEquals(open + 1, shadowOf(net).getNetworkCallbacks().size());
    }

    /**
     * intro_enabled with a type-2 config puts introFragment ahead of the e-mail screen in the
     * graph.
     */
    @Test
    public void introV2_showsTheConfigIntroAndItsButtonOpensEmailSignIn() throws Exception {
        LoginSignUpActivity login = openLogin(d -> {
            loginType(d, 2);
            JsonObject config = d.getAsJsonObject("app_version").getAsJsonObject("app_config");
            config.addProperty("intro_enabled", true);
            // The head image is a local file path; the relative path resolves against the working
            // directory, so the test must run from the module root where src/main/res exists.
            config.add("intro", JsonParser.parseString("{\"title\":\"Welcome\",\"subject\":\"Join us\","
                    + "\"body\":\"Earn points\",\"button\":\"Get started\",\"head\":{\"height_ratio\":0.5,\"img_src\":\""
                    + new File("src/main/res/mipmap/ic_launcher_round.png").getAbsolutePath() + "\"}}"));
        });
        assertEquals(R.id.introFragment, currentDestination(login));
        List<String> shown = texts(shown(login).requireView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("Welcome", "Join us", "Earn points", "Get started")));
        // The image loads asynchronously, so the test waits for a drawable before asserting it.
        settle(() -> ((ImageView) login.findViewById(R.id.intro_head_image)).getDrawable() != null);
        assertNotNull(((ImageView) login.findViewById(R.id.intro_head_image)).getDrawable());
        // df_retry is the view the test uses as the intro's "Get started" button; clicking it
        // should move to loginSignUpMainFragment.
        login.findViewById(R.id.df_retry).performClick();
        settle(() -> currentDestination(login) == R.id.loginSignUpMainFragment);
        assertEquals(R.id.loginSignUpMainFragment, currentDestination(login));
        // back returns to the intro (the nav host takes the activity's back)
        login.onBackPressed();
        settle(() -> currentDestination(login) == R.id.introFragment);
        assertEquals(R.id.introFragment, currentDestination(login));
        // Back pops the intro off the back stack in place of closing the activity, so it must not
        // be finishing.
        assertFalse(login.isFinishing());
    }

    /**
     * Shared type-3 setup: a new app_login object replaces any in the data, with the two button
     * texts and a local image path the landing screen shows.
     */
    private static void landingData(JsonObject data) {
        loginType(data, 3);
        JsonObject loginData = new JsonObject();
        loginData.addProperty("app_login_button", "Sign in with Rewards");
        loginData.addProperty("sms_login_button", "Text me a code");
        loginData.addProperty("app_login_img", new File("src/main/res/mipmap/ic_launcher_round.png").getAbsolutePath());
        data.getAsJsonObject("app_version").getAsJsonObject("app_config").add("app_login", loginData);
    }

    /**
     * The landing screen shows the config texts and image, the terms link round-trips through the
     * web view, and skip leaves sign-up for home.
     */
    @Test
    public void landingV3_showsConfigTextsAndSkipGoesHome() throws Exception {
        LoginSignUpActivity login = openLogin(LoginFlowTest::landingData);
        assertEquals(R.id.loginLandingFragment, currentDestination(login));
        assertEquals("Sign in with Rewards", ((TextView) login.findViewById(R.id.appLoginButton)).getText().toString());
        assertEquals("Text me a code", ((TextView) login.findViewById(R.id.smsLoginText)).getText().toString());
        settle(() -> ((ImageView) login.findViewById(R.id.imageView)).getDrawable() != null);
        assertNotNull(((ImageView) login.findViewById(R.id.imageView)).getDrawable());
        // the terms link opens the web view; back returns to the landing
        login.findViewById(R.id.termsText).performClick();
        settle(() -> currentDestination(login) == R.id.RTWebViewFragment);
        // The web view destination gets its page as a "url" argument; only an https prefix is
        // checked, not the full address.
        assertTrue(navHost(login).getNavController().getCurrentBackStackEntry().getArguments().getString("url").startsWith("https://"));
        // onNavigateBack is the activity's own back path, used here in place of onBackPressed; the
        // wait below covers the landing view being rebuilt.
        login.onNavigateBack();
        // skipText is looked up again after the wait because returning from the web view inflates
        // a new landing view.
        settle(() -> login.findViewById(R.id.skipText) != null);
        login.findViewById(R.id.skipText).performClick();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NavigationBaseActivity.class.getName(), home.getComponent().getClassName());
        // Skipping both starts home and finishes the login activity, so back from home does not
        // return to login.
        assertTrue(login.isFinishing());
    }

    /**
     * The SMS link on the landing screen opens phoneLoginFragment; an empty number must stay there
     * with an error, and a valid one moves on to the OTP screen.
     */
    @Test
    public void phoneLoginV3_emptyNumberIsRejectedAndACodeLeadsToTheOtpScreen() throws Exception {
        LoginSignUpActivity login = openLogin(LoginFlowTest::landingData);
        login.findViewById(R.id.smsLoginText).performClick();
        settle(() -> currentDestination(login) == R.id.phoneLoginFragment && login.findViewById(R.id.phoneNumberButton) != null);
        assertEquals(R.id.phoneLoginFragment, currentDestination(login));
        com.google.android.material.textfield.TextInputLayout layout = login.findViewById(R.id.phoneNumberInputLayout);
        login.findViewById(R.id.phoneNumberButton).performClick();
        // The error is a single space, which marks the field as in error without text;
        // String.valueOf would give "null" if no error were set, so this tells the two apart.
        assertEquals(" ", String.valueOf(layout.getError()));
        // Idling runs any navigation the click posted, so the destination check below would see a
        // move if one were queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.phoneLoginFragment, currentDestination(login));

        ((TextView) login.findViewById(R.id.phoneNumberEditText)).setText("(314) 555-0111");
        // The number is entered in a formatted style, with brackets, a space and a dash, and is
        // still accepted.
        login.findViewById(R.id.phoneNumberButton).performClick();
        settle(() -> currentDestination(login) == R.id.otpVerificationFragment);
        // the stand-in's sendSMSVerification accepted the number (its own context: not in server.received)
        assertEquals(R.id.otpVerificationFragment, currentDestination(login));
    }

    /**
     * On the v3 OTP screen, 111111 must show errorText and keep the screen, and 246810 must move
     * this number on to recoveryEmailFragment.
     */
    @Test
    public void otpV3_wrongCodeShowsTheErrorAndTheRightOneGoesToRecoveryEmail() throws Exception {
        LoginSignUpActivity login = openLogin(LoginFlowTest::landingData);
        login.findViewById(R.id.smsLoginText).performClick();
        settle(() -> login.findViewById(R.id.phoneNumberButton) != null);
        ((TextView) login.findViewById(R.id.phoneNumberEditText)).setText("3145550111");
        login.findViewById(R.id.phoneNumberButton).performClick();
        settle(() -> login.findViewById(R.id.pinEntry) != null);
        TextView pin = login.findViewById(R.id.pinEntry);
        // Setting the pin text alone is enough to submit the code; no button is pressed.
        pin.setText("111111");
        settle(() -> login.findViewById(R.id.errorText).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.errorText).getVisibility());
        assertEquals(R.id.otpVerificationFragment, currentDestination(login));

        // a number the server does not know has no recovery email yet
        ((TextView) login.findViewById(R.id.pinEntry)).setText("246810");
        settle(() -> currentDestination(login) == R.id.recoveryEmailFragment);
        assertEquals(R.id.recoveryEmailFragment, currentDestination(login));
    }

    @Test
    public void otpV3_aNumberWithARecoveryEmailSignsInAndGoesHome() throws Exception {
        LoginSignUpActivity login = openLogin(LoginFlowTest::landingData);
        login.findViewById(R.id.smsLoginText).performClick();
        settle(() -> login.findViewById(R.id.phoneNumberButton) != null);
        ((TextView) login.findViewById(R.id.phoneNumberEditText)).setText("3145550100");
        login.findViewById(R.id.phoneNumberButton).performClick();
        settle(() -> login.findViewById(R.id.pinEntry) != null);
        ((TextView) login.findViewById(R.id.pinEntry)).setText("246810");
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(NavigationBaseActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(requested("/v2/users/me"));
        // signed in as the number's account (not a guest), and home opens on it
        assertEquals("jordan@example.com", app.core.SessionStore.getUser().getUserData().getEmail());
        // Home must keep running, so it accepted the signed-in session.
        assertFalse(goHome(home).isFinishing());
        // the next start keeps the account: the status check answers its token with its session
        StartApp.launch(server);
        assertEquals("jordan@example.com", app.core.SessionStore.getUser().getUserData().getEmail());
        // so does a new process (no token in memory yet): the server knows the signing-in device
        app.core.AppRoutes.pendingRoute = "";
        StartApp.launch(server);
        assertEquals("jordan@example.com", app.core.SessionStore.getUser().getUserData().getEmail());
    }

    /**
     * Type 4 opens phoneLoginV4Fragment with config texts and an image background; a number and
     * code then sign in a new user and go home.
     */
    @Test
    public void phoneLoginV4_codeSignsInAndGoesHome() throws Exception {
        LoginSignUpActivity login = openLogin(d -> {
            loginType(d, 4);
            JsonObject loginData = new JsonObject();
            loginData.addProperty("enter_phone_number_header", "Welcome back");
            loginData.addProperty("enter_phone_number_body", "Enter your mobile number");
            loginData.addProperty("background_type", "image");
            loginData.addProperty("background_url", new File("src/main/res/mipmap/ic_launcher_round.png").getAbsolutePath());
            d.getAsJsonObject("app_version").getAsJsonObject("app_config").add("app_login", loginData);
        });
        // the config's texts and background image (LoginBackgroundUpdate), the video hidden
        settle(() -> ((ImageView) login.findViewById(R.id.phoneV4Logo)).getDrawable() != null);
        assertNotNull(((ImageView) login.findViewById(R.id.phoneV4Logo)).getDrawable());
        assertEquals(View.GONE, login.findViewById(R.id.phoneV4Video).getVisibility());
        assertEquals("Welcome back", ((TextView) login.findViewById(R.id.phoneV4Subtitle)).getText().toString());
        assertEquals("Enter your mobile number", ((TextView) login.findViewById(R.id.phoneV4Title)).getText().toString());
        assertEquals(R.id.phoneLoginV4Fragment, currentDestination(login));
        // a network becoming available sets the start screen again with its title, not stacked on itself
        android.net.ConnectivityManager net = login.getSystemService(android.net.ConnectivityManager.class);
        // The callback list is copied first so a callback that registers or unregisters while
        // handling onAvailable does not change the list being iterated.
        new ArrayList<>(shadowOf(net).getNetworkCallbacks()).forEach(c -> c.onAvailable(net.getActiveNetwork()));
        settle(() -> "Welcome back".contentEquals(((TextView) login.findViewById(R.id.tvTitle)).getText()));
        assertEquals("Welcome back", ((TextView) login.findViewById(R.id.tvTitle)).getText().toString());
        // No previous back stack entry means the start screen was set again in place of being
        // pushed on top of itself.
        assertEquals(null, navHost(login).getNavController().getPreviousBackStackEntry());
        ((TextView) login.findViewById(R.id.phoneV4Input)).setText("3145550111");
        login.findViewById(R.id.phoneV4SubmitButton).performClick();
        settle(() -> currentDestination(login) == R.id.otpVerificationV4Fragment && login.findViewById(R.id.otpPinEntry) != null);
        assertEquals(R.id.otpVerificationV4Fragment, currentDestination(login));
        // The v4 path asks the server for a code through /v4/sms/getCode before the OTP screen.
        assertTrue(requested("/v4/sms/getCode"));

        ((TextView) login.findViewById(R.id.otpPinEntry)).setText("246810");
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(NavigationBaseActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(requested("/v4/sms/validateCode"));
        assertTrue(requested("/v2/users/me"));
        // The session e-mail is the one the server gives this number's new account, read through
        // the /v2/users/me profile.
        assertEquals("new.user@example.com", app.core.SessionStore.getUser().getUserData().getEmail());
        assertFalse(goHome(home).isFinishing());
    }

    /**
     * With the leave_sign_up texts in the type-3 config, back on the landing screen shows a
     * confirm dialog in place of leaving.
     */
    @Test
    public void backV3_asksBeforeLeavingSignUp() throws Exception {
        LoginSignUpActivity login = openLogin(data -> {
            landingData(data);
            JsonObject loginData = data.getAsJsonObject("app_version").getAsJsonObject("app_config").getAsJsonObject("app_login");
            loginData.addProperty("leave_sign_up_subject", "Leave sign up?");
            loginData.addProperty("leave_sign_up_description", "Your progress will be lost.");
            loginData.addProperty("leave_sign_up_continue", "Stay");
            loginData.addProperty("leave_sign_up_leave", "Leave");
        });
        // Back on the graph's start screen would otherwise close the activity; the dialog must
        // stop that until the user chooses.
        login.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shownDialog());
        List<String> texts = texts(shownDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Leave sign up?") && texts.contains("Leave"));
        assertEquals(R.id.loginLandingFragment, currentDestination(login));
        assertTrue(!login.isFinishing());
        // "Leave" goes back: on the graph's first screen that closes sign-up
        View leave = null;
        // Scans the dialog's touchable views and keeps the last TextView whose text is exactly
        // "Leave"; the title "Leave sign up?" does not match, so only the button is picked.
        for (View v : shownDialog().getWindow().getDecorView().getTouchables()) {
            leave = v instanceof TextView && "Leave".contentEquals(((TextView) v).getText()) ? v : leave;
        }
        assertNotNull(leave);
        leave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing Leave on the first screen finishes the activity, which closes sign-up.
        assertTrue(login.isFinishing());
    }

    /**
     * Once a type-4 login is on loyaltySignInFragment, back must neither change the screen nor
     * finish the activity.
     */
    @Test
    public void backV4_isBlockedOnLoyaltySignIn() throws Exception {
        LoginSignUpActivity login = openLogin(d -> loginType(d, 4));
        // Called directly on the activity to reach the loyalty sign-in screen without going
        // through the phone screens.
        login.navigateToLoginEmailFragment();
        settle(() -> currentDestination(login) == R.id.loyaltySignInFragment);
        assertEquals(R.id.loyaltySignInFragment, currentDestination(login));
        login.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loyaltySignInFragment, currentDestination(login));
        assertTrue(!login.isFinishing());
    }

    private static final String RECOVERY_FORM = "{\"registration_template\":{"
            + "\"title_copy\":\"Secure your account\",\"description_copy\":\"Add an email to recover your account\","
            + "\"submit_button\":\"Save email\",\"fields\":["
            + "{\"type\":\"input_text\",\"name\":\"recovery_email\",\"placeholder\":\"Email\","
            + "\"validation\":{\"required\":true,\"restrict_continue\":false,\"type\":\"regex\",\"value\":\"[^@ ]+@[^@ ]+\\\\.[a-z]+\"}},"
            + "{\"type\":\"checkbox\",\"name\":\"offers\",\"title\":\"Send me offers\"},"
            + "{\"type\":\"select\",\"name\":\"home_store\",\"placeholder\":\"Home store\","
            + "\"dropdown\":[{\"id\":\"106\",\"label\":\"Torlarel Bloomington\"}]}]}}";

    /**
     * A number with no account gets the config's form after the code; submit stays disabled until
     * the required e-mail passes its regex, and sending it goes home.
     */
    @Test
    public void recoveryEmail_serverFormIsShownAndSubmittedThenHome() throws Exception {
        LoginSignUpActivity login = openLogin(d -> {
            loginType(d, 4);
            // Replaces the whole loyalty_config, so the form is the only thing it holds in this
            // test.
            d.getAsJsonObject("app_version").add("loyalty_config", JsonParser.parseString(RECOVERY_FORM));
        });
        settle(() -> login.findViewById(R.id.phoneV4Input) != null);
        // a number the server has no account for fills the registration form first
        ((TextView) login.findViewById(R.id.phoneV4Input)).setText("3145550199");
        login.findViewById(R.id.phoneV4SubmitButton).performClick();
        settle(() -> login.findViewById(R.id.otpPinEntry) != null);
        ((TextView) login.findViewById(R.id.otpPinEntry)).setText("246810");
        settle(() -> currentDestination(login) == R.id.recoveryEmailFragment && login.findViewById(R.id.detailLayout) != null);
        assertEquals(R.id.recoveryEmailFragment, currentDestination(login));

        // Texts come from the whole activity window, so the title and checkbox label are found
        // wherever the form puts them.
        List<String> texts = texts(login.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Secure your account") && texts.contains("Send me offers"));
        // detailLayout is the form's submit button here; its text comes from the template's
        // submit_button.
        android.widget.Button submit = login.findViewById(R.id.detailLayout);
        assertEquals("Save email", submit.getText().toString());
        // Disabled at first because the required recovery_email field is empty.
        assertTrue(!submit.isEnabled());
        ((TextView) login.findViewById(R.id.inputFirstName)).setText("casey@example.com");
        assertTrue(submit.isEnabled());
        submit.performClick();
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(requested("/v2/authenticate/setRecoveryEmailAddress"));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(NavigationBaseActivity.class.getName(), home.getComponent().getClassName());
    }


    /**
     * The same form, but for the number the server marks as a loyalty member; submitting the
     * e-mail should lead to loyaltyLoginContainerFragment, not home.
     */
    @Test
    public void recoveryEmail_aLoyaltyMemberIsSentOnToLoyaltySignIn() throws Exception {
        LoginSignUpActivity login = openLogin(d -> {
            loginType(d, 4);
            // Adds only registration_template to the existing loyalty_config, keeping its other
            // keys; the default data must already have loyalty_config.
            d.getAsJsonObject("app_version").getAsJsonObject("loyalty_config").add("registration_template",
                    JsonParser.parseString(RECOVERY_FORM).getAsJsonObject().get("registration_template"));
        });
        settle(() -> login.findViewById(R.id.phoneV4Input) != null);
        // the server asks this number's account (it has a loyalty login) to sign in to loyalty
        ((TextView) login.findViewById(R.id.phoneV4Input)).setText("3145550100");
        login.findViewById(R.id.phoneV4SubmitButton).performClick();
        settle(() -> login.findViewById(R.id.otpPinEntry) != null);
        ((TextView) login.findViewById(R.id.otpPinEntry)).setText("246810");
        settle(() -> currentDestination(login) == R.id.recoveryEmailFragment && login.findViewById(R.id.detailLayout) != null);
        ((TextView) login.findViewById(R.id.inputFirstName)).setText("jordan@example.com");
        login.findViewById(R.id.detailLayout).performClick();
        // The recovery e-mail request must be sent before the move to loyalty sign-in.
        settle(() -> currentDestination(login) == R.id.loyaltyLoginContainerFragment);
        assertTrue(requested("/v2/authenticate/setRecoveryEmailAddress"));
        assertEquals(R.id.loyaltyLoginContainerFragment, currentDestination(login));
    }

    /**
     * Checks v4 errors: a short number is refused on the device with no request, and a wrong code
     * shows the error line, clears the pin and stays.
     */
    @Test
    public void errorsV4_aRefusedNumberStaysAndAWrongCodeShowsTheErrorLine() throws Exception {
        LoginSignUpActivity login = openLogin(d -> loginType(d, 4));
        settle(() -> login.findViewById(R.id.phoneV4Input) != null);
        // a number under 10 digits is refused on the device (no code is asked): the phone screen stays
        ((TextView) login.findViewById(R.id.phoneV4Input)).setText("31455");
        login.findViewById(R.id.phoneV4SubmitButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(requested("/v4/sms/getCode"));
        assertEquals(R.id.phoneLoginV4Fragment, currentDestination(login));
        // no background image in the config: the frame takes the app's background colour
        settle(() -> login.findViewById(R.id.phoneV4Frame).getBackground() != null);
        // The frame's background must be a ColorDrawable, or this cast throws; its colour must
        // equal AppRoutes.backgroundColor parsed with Color.parseColor.
        assertEquals(android.graphics.Color.parseColor(app.core.AppRoutes.backgroundColor),
                ((android.graphics.drawable.ColorDrawable) login.findViewById(R.id.phoneV4Frame).getBackground()).getColor());
        ((TextView) login.findViewById(R.id.phoneV4Input)).setText("3145550111");
        login.findViewById(R.id.phoneV4SubmitButton).performClick();
        settle(() -> login.findViewById(R.id.otpPinEntry) != null);
        // The error line starts hidden on the OTP screen, so its change to VISIBLE below shows the
        // wrong-code answer.
        assertEquals(View.GONE, login.findViewById(R.id.otpTitle).getVisibility());
        ((TextView) login.findViewById(R.id.otpPinEntry)).setText("111111");
        settle(() -> login.findViewById(R.id.otpTitle).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.otpTitle).getVisibility());
        assertEquals("That code is not valid. Check it and try again.", ((TextView) login.findViewById(R.id.otpTitle)).getText().toString());
        // The pin field is emptied after the error, ready for another try.
        assertEquals("", ((TextView) login.findViewById(R.id.otpPinEntry)).getText().toString());
        assertEquals(R.id.otpVerificationV4Fragment, currentDestination(login));
        // No activity is queued, so the wrong code did not sign in.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * An empty e-mail must give the same "Invalid credentials" dialog as an unknown one; unlike
     * that test, it does not check whether the server was asked.
     */
    @Test
    public void emailSignInV2_emptyEmailShowsInvalidCredentials() throws Exception {
        LoginSignUpActivity login = openLogin(d -> loginType(d, 2));
        TextView email = login.findViewById(R.id.emailInput);
        email.setText("");
        email.onEditorAction(EditorInfo.IME_ACTION_GO);
        settle(() -> shownDialog() != null
                && texts(shownDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Invalid credentials"));
        assertTrue(texts(shownDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Invalid credentials"));
        assertEquals(R.id.loginSignUpMainFragment, currentDestination(login));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * A form with a code_128 barcode field and its two corner labels, followed by the same
     * recovery_email input and regex as RECOVERY_FORM.
     */
    private static final String RECOVERY_FORM_2 = "{\"registration_template\":{"
            + "\"title_copy\":\"Your card\",\"submit_button\":\"Save email\",\"fields\":["
            + "{\"type\":\"barcode\",\"name\":\"card\",\"content\":{\"barcode_type\":\"code_128\","
            + "\"barcode_value\":\"6001234567890\",\"bottom_left\":\"Rewards card\",\"bottom_right\":\"6001234567890\"}},"
            + "{\"type\":\"input_text\",\"name\":\"recovery_email\",\"placeholder\":\"Email\","
            + "\"validation\":{\"required\":true,\"restrict_continue\":false,\"type\":\"regex\",\"value\":\"[^@ ]+@[^@ ]+\\\\.[a-z]+\"}}]}}";

    /**
     * The barcode field must show its labels without an error dialog, and the form must still be
     * sent.
     */
    @Test
    public void recoveryEmail_barcodeFieldIsShownAndTheFormSent() throws Exception {
        LoginSignUpActivity login = openLogin(d -> {
            loginType(d, 4);
            d.getAsJsonObject("app_version").add("loyalty_config", JsonParser.parseString(RECOVERY_FORM_2));
        });
        settle(() -> login.findViewById(R.id.phoneV4Input) != null);
        ((TextView) login.findViewById(R.id.phoneV4Input)).setText("3145550199");
        login.findViewById(R.id.phoneV4SubmitButton).performClick();
        settle(() -> login.findViewById(R.id.otpPinEntry) != null);
        ((TextView) login.findViewById(R.id.otpPinEntry)).setText("246810");
        settle(() -> currentDestination(login) == R.id.recoveryEmailFragment && login.findViewById(R.id.detailLayout) != null);
        List<String> texts = texts(login.getWindow().getDecorView(), new ArrayList<>());
        // The value 6001234567890 appears both as a corner label and in the barcode content; the
        // check finds it as text in the view tree.
        assertTrue(texts.toString(), texts.contains("Rewards card") && texts.contains("6001234567890"));
        // the card's barcode is drawn without an error
        assertEquals(null, shownDialog());
        ((TextView) login.findViewById(R.id.inputFirstName)).setText("casey@example.com");
        login.findViewById(R.id.detailLayout).performClick();
        // Waits on the request itself, since this test does not check where the app goes after
        // sending.
        settle(() -> requested("/v2/authenticate/setRecoveryEmailAddress"));
        assertTrue(requested("/v2/authenticate/setRecoveryEmailAddress"));
    }

    /**
     * A form whose only field is a "text" field with no colour key must still show its text.
     */
    @Test
    public void recoveryEmail_aTextFieldWithoutAColourIsShown() throws Exception {
        LoginSignUpActivity login = openLogin(d -> {
            loginType(d, 4);
            d.getAsJsonObject("app_version").add("loyalty_config", JsonParser.parseString("{\"registration_template\":{"
                    + "\"submit_button\":\"Save email\",\"fields\":[{\"type\":\"text\",\"content\":{\"text\":\"Almost done\"}}]}}"));
        });
        settle(() -> login.findViewById(R.id.phoneV4Input) != null);
        ((TextView) login.findViewById(R.id.phoneV4Input)).setText("3145550199");
        login.findViewById(R.id.phoneV4SubmitButton).performClick();
        settle(() -> login.findViewById(R.id.otpPinEntry) != null);
        ((TextView) login.findViewById(R.id.otpPinEntry)).setText("246810");
        settle(() -> currentDestination(login) == R.id.recoveryEmailFragment && login.findViewById(R.id.detailLayout) != null);
        // The text is looked for only under iconView, the view the test expects to hold text and
        // icon fields.
        assertTrue(texts(login.findViewById(R.id.iconView), new ArrayList<>()).contains("Almost done"));
    }

    /**
     * LoginHandlers.storeForm() supplies the form, and store_navigator_map turns on the map above
     * a radio list of stores; the chosen store must reach the server.
     */
    @Test
    public void recoveryEmail_storeMapListIsShownAndTheChosenStoreSent() throws Exception {
        LoginSignUpActivity login = openLogin(d -> {
            loginType(d, 4);
            // features.attributes must exist in the default data, or the next chain ends on null.
            d.getAsJsonObject("app_version").add("loyalty_config", LoginHandlers.storeForm());
            d.getAsJsonObject("app_version").getAsJsonObject("features").getAsJsonObject("attributes")
                    .addProperty("store_navigator_map", true);
        });
        settle(() -> login.findViewById(R.id.phoneV4Input) != null);
        ((TextView) login.findViewById(R.id.phoneV4Input)).setText("3145550199");
        login.findViewById(R.id.phoneV4SubmitButton).performClick();
        settle(() -> login.findViewById(R.id.otpPinEntry) != null);
        ((TextView) login.findViewById(R.id.otpPinEntry)).setText("246810");
        settle(() -> currentDestination(login) == R.id.recoveryEmailFragment && login.findViewById(R.id.mapListStores) != null);
        android.widget.RadioGroup stores = login.findViewById(R.id.mapListStores);
        // Two radio buttons, one per store in the form the server sends.
        assertEquals(2, stores.getChildCount());
        // the store navigator's map shows above the list
        assertEquals(View.VISIBLE, login.findViewById(R.id.mapListMapLayout).getVisibility());
        // the form's icon field shows its image
        assertTrue(((ImageView) login.findViewById(R.id.iconView).findViewById(R.id.imageView)).isShown());
        // Index 1 of the pre-order text list is the second store's label; startsWith allows more
        // text after the name.
        assertTrue(texts(stores, new ArrayList<>()).toString(), texts(stores, new ArrayList<>()).get(1).startsWith("Torlarel Kirkwood"));
        // the first store starts chosen; the user picks the second
        assertEquals(stores.getChildAt(0).getId(), stores.getCheckedRadioButtonId());
        stores.getChildAt(1).performClick();
        ((TextView) login.findViewById(R.id.inputFirstName)).setText("casey@example.com");
        login.findViewById(R.id.detailLayout).performClick();
        // The server stores each submitted form under recovery_forms in its data, so the wait ends
        // once the form arrives.
        settle(() -> server.data.has("recovery_forms"));
        JsonObject sent = server.data.getAsJsonArray("recovery_forms").get(0).getAsJsonObject();
        // After picking the second store, the submitted home_store must be s102, sent next to the
        // typed e-mail.
        assertEquals("s102", sent.get("home_store").getAsString());
        assertEquals("casey@example.com", sent.get("recovery_email").getAsString());
    }
}
