package app.login2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.torlarel.app.R;

/**
 * The phone login (v4) screen's caption link (PhoneLoginClickListener kind 3): the navigation
 * action to the in-app web view (RTWebViewFragment) with the app's login help route as its "url"
 * argument, the same route the other login screens' links open.
 */
public final class AudioClickListener implements NavDirections {
    public static final String URL = "https://app.example/app_links/route/dbef1beb-e22f-4f4f-bccf-b1546edf12f8";

    @Override
    public int getActionId() {
        return R.id.action_phoneLoginV4Fragment_to_RTWebViewFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", URL);
        return bundle;
    }
}
