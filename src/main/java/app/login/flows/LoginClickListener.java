/*
 * Click handler for a LoginSignUpMainFragment that picks its action by the kind fixed at
 * construction. Kind 0 reads the header EditText of the fragment's binding and passes a new
 * LoginRetryCoroutine holding that text to A_2.r. Kind 1 reads the same text and drops it. Kind 2
 * passes a LoginToWebViewAction to y6.h_2.a(h1()).k. Every other kind calls finish on e1() and
 * hands p1 an Intent for NavigationBaseActivity with the user_signed_up and show_rewards_sign_up
 * extras set to true. Kinds 0 and 1 need the binding assigned before any click.
 */
package app.login.flows;

import Mj.A_2;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.X_2;

import app.ui.binding.DetailBinding2;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.login.v2.LoginSignUpMainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Chosen once per listener; the values 0, 1 and 2 each get their own branch, and all other
     * values take the default one.
     */
    public final int kind;
    public final LoginSignUpMainFragment fragment;

    public LoginClickListener(LoginSignUpMainFragment loginSignUpMainFragment, int i) {
        this.kind = i;
        this.fragment = loginSignUpMainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginSignUpMainFragment fragment;
        LoginSignUpMainFragment fragment2;
        androidx.fragment.app.Fragment baseFragment;
        switch (this.kind) {
            case 0:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DetailBinding2 binding = fragment.binding;
                if (binding != null) {
                    A_2.r(X_2.h(fragment.y0()), null, null, new LoginRetryCoroutine(fragment, ((EditText) binding.headerView).getText().toString(), null), 3);
                    return;
                } else {
                    // Runs only when binding is null; the Kotlin helper throws, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                DetailBinding2 binding2 = fragment2.binding;
                if (binding2 != null) {
                    ((EditText) binding2.headerView).getText().toString();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                y6.h_2.a(baseFragment.h1()).k(new LoginToWebViewAction());
                return;
            default:
                baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.e1().finish();
                baseFragment.p1(new Intent(baseFragment.r0(), NavigationBaseActivity.class).putExtra("user_signed_up", true).putExtra("show_rewards_sign_up", true));
                return;
        }
    }
}
