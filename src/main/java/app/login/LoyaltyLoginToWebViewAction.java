/*
 * Describes a navigation action that carries a single "url" argument under a fixed action id.
 * getArguments copies the url into a Bundle, and equality and hashing use only the url.
 */
package app.login;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import java.util.HashMap;

public final class LoyaltyLoginToWebViewAction implements NavDirections {
    /**
     * The constructor always sets "url", even to null, so the key is present for the whole life of
     * the object.
     */
    public final HashMap arguments = new HashMap<>();

    public LoyaltyLoginToWebViewAction(String url) {
        arguments.put("url", url);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap arguments = this.arguments;
        if (arguments.containsKey("url")) {
            // A null url is stored as a null string in the Bundle, not left out.
            bundle.putString("url", (String) arguments.get("url"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131361868;
    }

    public final String getUrl() {
        return (String) arguments.get("url");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (LoyaltyLoginToWebViewAction.class == otherClass) {
                LoyaltyLoginToWebViewAction other = (LoyaltyLoginToWebViewAction) o;
                // Both sides always hold the key, so in practice only the url comparison below can
                // make two actions unequal.
                if (arguments.containsKey("url") != other.arguments.containsKey("url")) {
                    return false;
                }
                // Two null urls count as equal, and a null url never equals a non-null one.
                if (getUrl() != null ? !getUrl().equals(other.getUrl()) : other.getUrl() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null url gives (0 + 31) * 31 plus the action id, so every null-url action hashes the
        // same.
        return ((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31 + 2131361868;
    }

    @Override
    public final String toString() {
        return "ActionLoyaltyLoginContainerFragmentToRTWebViewFragment(actionId=2131361868){url=" + getUrl() + "}";
    }
}
