/*
 * One click listener class serves several buttons on the login landing screen, picked by the int
 * passed at construction. Each branch checks that the fragment is non-null and then either
 * navigates through the fragment's NavController or, for type 3, finishes the current activity and
 * starts NavigationBaseActivity with two boolean extras. Types 0 and 1 run identical code. Any
 * value other than 0 to 3 falls to the action that opens the fixed url.
 */
package app.login.coroutines;

import android.content.Intent;
import android.view.View;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.login.v3.LoginLandingFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

public final class LoginNavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 3 take the default branch.
     */
    public final int type;
    public final LoginLandingFragment fragment;

    public LoginNavigationClickListener(LoginLandingFragment loginLandingFragment, int i) {
        this.type = i;
        this.fragment = loginLandingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LoginLandingFragment loginLandingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginLandingFragment, "this$0");
                // requireView throws IllegalStateException when the fragment has no view, so
                // clicks must arrive while its view exists.
                Navigation.findNavController(loginLandingFragment.requireView()).navigate(new ActionOnlyNavDirections(2131361866));
                return;
            case 1:
                LoginLandingFragment loginLandingFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(loginLandingFragment2, "this$0");
                Navigation.findNavController(loginLandingFragment2.requireView()).navigate(new ActionOnlyNavDirections(2131361866));
                return;
            case 2:
                LoginLandingFragment loginLandingFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(loginLandingFragment3, "this$0");
                // Same pattern as types 0 and 1 but with a different action-only id.
                Navigation.findNavController(loginLandingFragment3.requireView()).navigate(new ActionOnlyNavDirections(2131361865));
                return;
            case 3:
                LoginLandingFragment loginLandingFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(loginLandingFragment4, "this$0");
                // finish only schedules the activity to close, so requireActivity on the next line
                // still returns it to serve as the Intent's context.
                loginLandingFragment4.requireActivity().finish();
                Intent intent = new Intent(loginLandingFragment4.requireActivity(), NavigationBaseActivity.class);
                intent.putExtra("user_signed_up", false);
                intent.putExtra("show_rewards_sign_up", true);
                loginLandingFragment4.startActivity(intent);
                return;
            default:
                LoginLandingFragment loginLandingFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(loginLandingFragment5, "this$0");
                // Navigates with the url-carrying action, whose single argument is fixed in its
                // constructor.
                Navigation.findNavController(loginLandingFragment5.requireView()).navigate(new ActionLoginLandingToWebView());
                return;
        }
    }
}
