/*
 * Checks the login navigation graph without real fragments. setUp gives a fresh NavController a
 * stub navigator registered as "fragment" and loads the graph, so each navigate call only moves
 * the back stack. The tests fire actions and generated direction objects in the order the flows
 * use them. They then read the current destination and decode its arguments through the generated
 * Args classes. The last test feeds incomplete bundles to those Args classes to check their
 * required-argument errors.
 */
package com.torlarel.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import com.torlarel.app.R;
import com.torlarel.app.login.v4.OtpVerificationV4FragmentDirections;
import com.torlarel.app.login.v4.PhoneLoginV4FragmentDirections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.coroutines.ActionLoginLandingToWebView;
import app.login.coroutines.ActionOtpToRecoveryEmail;
import app.login.coroutines.ActionPhoneLoginToOtp;
import app.login.coroutines.RecoveryEmailFragmentArgs;
import app.login2.OtpVerificationV4FragmentArgs;
import login.OtpVerificationFragmentArgs;

/**
 * The login graph with the flows' own directions and argument classes: each action the code fires
 * leaves from the screen that fires it and lands on the screen that reads its arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginNavGraphTest {

    /** Records destinations instead of creating fragments. */
    @Navigator.Name("fragment")
    static final class ScreenNavigator extends Navigator<NavDestination> {
        /**
         * Returns a plain NavDestination tied to this navigator, so inflating the graph can build
         * every fragment-typed node without any fragment class.
         */
        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }

        /**
         * Returning the destination unchanged makes the controller treat the move as done and
         * record it, with its arguments, as the current entry.
         */
        @Override
        public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions,
                Navigator.Extras navigatorExtras) {
            return destination;
        }

        /**
         * Reporting true lets the controller's popBackStack remove the top entry, which the web
         * view test relies on to get back to the landing screen.
         */
        @Override
        public boolean popBackStack() {
            return true;
        }
    }

    /**
     * Recreated in setUp for every test, so no back stack carries over between tests.
     */
    private NavController nav;

    @Before
    public void setUp() {
        nav = new NavController(RuntimeEnvironment.getApplication());
        // The stub must be registered under "fragment" before setGraph, because inflating the
        // graph looks up a navigator for each destination's type.
        nav.getNavigatorProvider().addNavigator("fragment", new ScreenNavigator());
        // setGraph also moves to the graph's start destination, which the first test asserts is
        // the landing fragment.
        nav.setGraph(R.navigation.login_nav_graph);
    }

    private Bundle currentArgs() {
        // If nothing were current, getCurrentDestination would return null and this line would
        // throw.
        NavBackStackEntry entry = nav.getBackStackEntry(nav.getCurrentDestination().getId());
        return entry.getArguments();
    }

    @Test
    public void phoneOtpFlowV3_reachesRecoveryEmail() {
        assertEquals(R.id.loginLandingFragment, nav.getCurrentDestination().getId());
        // landing's SMS button (LoginNavigationClickListener types 0 and 1)
        nav.navigate(2131361866);
        assertEquals(R.id.phoneLoginFragment, nav.getCurrentDestination().getId());

        nav.navigate(new ActionPhoneLoginToOtp("3145550100"));
        assertEquals(R.id.otpVerificationFragment, nav.getCurrentDestination().getId());
        // The number given to the action must come back unchanged through
        // OtpVerificationFragmentArgs, so the action and the Args class must use the same argument
        // name.
        assertEquals("3145550100", OtpVerificationFragmentArgs.fromBundle(currentArgs()).getPhoneNumber());

        // no recovery email on file: OtpVerificationFragment navigates OtpVerificationDirections()
        nav.navigate(new ActionOtpToRecoveryEmail());
        assertEquals(R.id.recoveryEmailFragment, nav.getCurrentDestination().getId());
        // The action built with no arguments must leave forceLoyalty false; the V4 action below
        // must set the same argument to true.
        assertFalse(RecoveryEmailFragmentArgs.fromBundle(currentArgs()).getForceLoyalty());
    }

    @Test
    public void phoneOtpFlowV4_forcedLoyaltyReachesRecoveryEmail() {
        // Jumps straight to the V4 phone screen by destination id, skipping the landing buttons.
        nav.navigate(R.id.phoneLoginV4Fragment);
        nav.navigate(PhoneLoginV4FragmentDirections.actionPhoneLoginToOtp("3145550100",
                "(314) 555-0100", "validate-1"));
        // The formatted number is passed but never checked; only the raw number and the validate
        // string are asserted.
        assertEquals(R.id.otpVerificationV4Fragment, nav.getCurrentDestination().getId());
        OtpVerificationV4FragmentArgs args = OtpVerificationV4FragmentArgs.fromBundle(currentArgs());
        assertEquals("3145550100", args.getPhoneNumber());
        assertEquals("validate-1", args.getValidateString());

        nav.navigate(OtpVerificationV4FragmentDirections.actionOtpToRecovery());
        assertEquals(R.id.recoveryEmailFragment, nav.getCurrentDestination().getId());
        // Same recovery destination as the V3 flow, but this action must carry forceLoyalty as
        // true.
        assertTrue(RecoveryEmailFragmentArgs.fromBundle(currentArgs()).getForceLoyalty());
    }

    @Test
    public void landingAndLoyaltyLinks_openTheWebView() {
        nav.navigate(new ActionLoginLandingToWebView());
        assertEquals(R.id.RTWebViewFragment, nav.getCurrentDestination().getId());
        // The action is built without a url, so the value comes from the graph; only its https
        // scheme is checked.
        assertTrue(currentArgs().getString("url").startsWith("https://"));

        // Pops the web view so that the next navigation starts again from the landing screen.
        nav.popBackStack();
        // landing's app login button (type 2), then the activity's help link
        nav.navigate(2131361865);
        assertEquals(R.id.loyaltyLoginContainerFragment, nav.getCurrentDestination().getId());
        nav.navigate(LoginSignFragmentDirections.loginLoyaltyToWebView("https://www.app.example/terms"));
        assertEquals(R.id.RTWebViewFragment, nav.getCurrentDestination().getId());
        // Here the url is passed explicitly and must arrive exactly as given.
        assertEquals("https://www.app.example/terms", currentArgs().getString("url"));
    }

    @Test
    public void otpArgs_missingValuesAreRejected() {
        // Holds two of the three V4 OTP arguments and leaves out validateString.
        Bundle noValidate = new Bundle();
        noValidate.putString("phoneNumber", "3145550100");
        noValidate.putString("phoneNumberFormatted", "(314) 555-0100");
        try {
            OtpVerificationV4FragmentArgs.fromBundle(noValidate);
            fail();
        } catch (IllegalArgumentException e) {
            // The exact message the generated fromBundle throws for a required argument with no
            // default.
            assertEquals("Required argument \"validateString\" is missing and does not have an android:defaultValue",
                    e.getMessage());
        }
        try {
            RecoveryEmailFragmentArgs.fromBundle(new Bundle());
            fail();
        } catch (IllegalArgumentException e) {
            // An empty bundle must fail on forceLoyalty; only the argument's name is checked, not
            // the full message.
            assertTrue(e.getMessage().contains("forceLoyalty"));
        }
    }
}
