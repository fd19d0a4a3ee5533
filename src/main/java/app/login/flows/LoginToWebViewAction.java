/*
 * Navigation directions with one url argument, put into a HashMap by the constructor and copied
 * into a fresh Bundle by each getArguments call. Two instances are equal when both have or both
 * lack the url key and their url strings match, with null equal to null.
 */
package app.login.flows;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import java.util.HashMap;

public final class LoginToWebViewAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public LoginToWebViewAction() {
        this.arguments.put("url", "https://app.example/app_links/route/dbef1beb-e22f-4f4f-bccf-b1546edf12f8");
    }

    @Override
    public final int getActionId() {
        return 2131361867;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Without the key the Bundle stays empty rather than holding a null url.
        if (this.arguments.containsKey("url")) {
            bundle.putString("url", (String) this.arguments.get("url"));
        }
        return bundle;
    }

    public final String getUrl() {
        return (String) this.arguments.get("url");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LoginToWebViewAction.class != obj.getClass()) {
            return false;
        }
        LoginToWebViewAction other = (LoginToWebViewAction) obj;
        if (this.arguments.containsKey("url") != other.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null) {
            if (!getUrl().equals(other.getUrl())) {
                return false;
            }
        } else if (other.getUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked form: a url hash h gives (h + 31) * 31 plus the action id, wrapping on int
        // overflow; a null url counts as 0.
        return ((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31 + 2131361867;
    }

    @Override
    public final String toString() {
        return "ActionLoginSignUpMainFragmentToWebViewFragment(actionId=" + "2131361867" + "){url=" + getUrl() + "}";
    }
}
