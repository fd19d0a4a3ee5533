package app.login;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.LoyaltyConfig;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts the loyalty sign-in of LoginFragment (its suspend performLogin) in the fragment view's
 * lifecycle scope, with the app's login type version (3: sign-in through LoginSignUpActivity's
 * authenticate endpoint) and the loyalty config.
 */
public final class LoginVersionSync {
    private LoginVersionSync() {
    }

    public static void launch(LoginFragment fragment, AppVersion appVersion, LoyaltyConfig loyaltyConfig) {
        Long version = appVersion != null && appVersion.getAppConfig() != null && appVersion.getAppConfig().appLoginType != null
                ? appVersion.getAppConfig().appLoginType.getVersion() : null;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> fragment.performLogin(version, loyaltyConfig, continuation));
    }
}
