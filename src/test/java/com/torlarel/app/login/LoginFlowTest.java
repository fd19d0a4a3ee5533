package com.torlarel.app.login;

import static org.junit.Assert.assertEquals;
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

import server.StandInServer;

/**
 * The login jobs at run time: a user with no session starts the app, the home screen opens login
 * (NavigationBaseActivity.openLogin), and LoginSignUpActivity's graph runs against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private StandInServer server;

    @After
    public void stop() {
        System.clearProperty("start.device");
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the app as a new device with the stand-in data changed by edit, then opens login. */
    private LoginSignUpActivity openLogin(Consumer<JsonObject> edit) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StandInServer.defaultDataFile().toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        File file = File.createTempFile("standin", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = new StandInServer(file);
        System.setProperty("start.device", "new-device-1");
        Activity home = StartApp.launch(server);
        assertTrue(String.valueOf(home), home instanceof NavigationBaseActivity);
        ((NavigationBaseActivity) home).openLogin();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginSignUpActivity.class.getName(), next.getComponent().getClassName());
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class, next).setup().get();
        settle(() -> currentDestination(login) != 0);
        return login;
    }

    private static void loginType(JsonObject data, int version) {
        data.getAsJsonObject("app_version").getAsJsonObject("app_config").getAsJsonObject("app_login_type")
                .addProperty("version", version);
    }

    /** Runs the main looper until done holds (network answers arrive on other threads). */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
    }

    private static NavHostFragment navHost(LoginSignUpActivity login) {
        return (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.loginNavHostFragment);
    }

    private static int currentDestination(LoginSignUpActivity login) {
        try {
            return navHost(login).getNavController().getCurrentDestination().getId();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Fragment shown(LoginSignUpActivity login) {
        return navHost(login).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private boolean requested(String path) {
        return server.received.stream().anyMatch(r -> r.path.equals(path));
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void emailSignInV2_signsInAndGoesHome() throws Exception {
        LoginSignUpActivity login = openLogin(d -> loginType(d, 2));
        assertEquals(R.id.loginSignUpMainFragment, currentDestination(login));
        TextView email = login.findViewById(R.id.emailInput);
        email.setText("jordan@example.com");
        email.onEditorAction(EditorInfo.IME_ACTION_GO);
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(NavigationBaseActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(requested("/v2/authenticate"));
        assertTrue(requested("/v2/users/me"));
        assertEquals("jordan@example.com", app.core.SessionStore.getUser().getUserData().getEmail());
    }
}
