/*
 * Describes a single navigation action that carries one string argument, "url", which the
 * constructor sets to a constant. The navigation library reads getActionId and getArguments to
 * perform the move. getArguments copies the map entry into a Bundle only when the key is present,
 * and here it always is. equals and hashCode compare the key's presence and the url value, and
 * hashCode also mixes in the action id, so any two instances built here are equal.
 */
package app.login.coroutines;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import java.util.HashMap;

public final class ActionLoginLandingToWebView implements NavDirections {
    /**
     * Raw HashMap keyed by argument name, so every read casts the stored value back to its type.
     */
    public final HashMap arguments;

    public ActionLoginLandingToWebView() {
        this.arguments = new HashMap();
        this.arguments.put("url", "https://app.example/app_links/route/dbef1beb-e22f-4f4f-bccf-b1546edf12f8");
    }

    // Navigation arguments of this action
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("url")) {
            bundle.putString("url", (String) this.arguments.get("url"));
        }
        return bundle;
    }

    // Navigation action id
    @Override
    public int getActionId() {
        return 2131361864;
    }

    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionLoginLandingToWebView that = (ActionLoginLandingToWebView) object;
        if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null) {
            if (!getUrl().equals(that.getUrl())) {
                return false;
            }
        } else if (that.getUrl() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: if the url's hash is h, the result is 31*(31+h) plus the action id, computed in
        // int arithmetic that may wrap.
        return (31 * ((31 * 1) + (getUrl() != null ? getUrl().hashCode() : 0))) + 2131361864;
    }

    public String toString() {
        return "ActionLoginLandingFragmentToRTWebViewFragment(actionId=2131361864){url=" + getUrl() + "}";
    }
}
