/*
 * Navigation action whose only argument, the boolean "forceLoyalty", is set to false in the
 * constructor, and no shown code changes it. getArguments writes the flag into the Bundle with
 * putBoolean. equals compares the key's presence and the flag's value, and hashCode mixes the flag
 * with the action id.
 */
package app.login.coroutines;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import java.util.HashMap;

public final class ActionOtpToRecoveryEmail implements NavDirections {
    public final HashMap arguments;

    public ActionOtpToRecoveryEmail() {
        this.arguments = new HashMap();
        this.arguments.put("forceLoyalty", Boolean.valueOf(false));
    }

    // Navigation arguments of this action
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("forceLoyalty")) {
            bundle.putBoolean("forceLoyalty", ((Boolean) this.arguments.get("forceLoyalty")).booleanValue());
        }
        return bundle;
    }

    // Navigation action id
    @Override
    public int getActionId() {
        return 2131361874;
    }

    public boolean getForceLoyalty() {
        // Unboxes the stored Boolean; a missing key would give null and throw
        // NullPointerException, but the constructor always stores one.
        return ((Boolean) this.arguments.get("forceLoyalty")).booleanValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionOtpToRecoveryEmail that = (ActionOtpToRecoveryEmail) object;
        if (this.arguments.containsKey("forceLoyalty") != that.arguments.containsKey("forceLoyalty") || getForceLoyalty() != that.getForceLoyalty()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: false gives 31*31 plus the action id, and true gives 31*32 plus the action id.
        return (31 * ((31 * 1) + (getForceLoyalty() ? 1 : 0))) + 2131361874;
    }

    public String toString() {
        return "ActionOtpVerificationFragmentToRecoveryEmailFragment(actionId=2131361874){forceLoyalty=" + getForceLoyalty() + "}";
    }
}
