/*
 * Navigation direction that carries one boolean, forceLoyalty, from the OTP screen to the recovery
 * email screen. The constructor stores it in the arguments map, and getArguments copies it into a
 * Bundle for the navigation library. equals, hashCode and toString all read it back through
 * isForceLoyalty, together with the fixed action id.
 */
package app.login2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionOtpToRecoveryEmail implements NavDirections {
    public final HashMap arguments;

    public ActionOtpToRecoveryEmail(boolean forceLoyalty) {
        this.arguments = new HashMap();
        this.arguments.put("forceLoyalty", forceLoyalty);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return 2131361876;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("forceLoyalty")) {
            bundle.putBoolean("forceLoyalty", ((Boolean) this.arguments.get("forceLoyalty")).booleanValue());
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ActionOtpToRecoveryEmail actionOtpToRecoveryEmail = (ActionOtpToRecoveryEmail) obj;
            if (this.arguments.containsKey("forceLoyalty") != actionOtpToRecoveryEmail.arguments.containsKey("forceLoyalty") || isForceLoyalty() != actionOtpToRecoveryEmail.isForceLoyalty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Unboxes straight from the map. The constructor always puts the key, but arguments is public
     * and mutable, so removing the key makes this throw NullPointerException.
     */
    public final boolean isForceLoyalty() {
        return ((Boolean) this.arguments.get("forceLoyalty")).booleanValue();
    }

    @Override
    public final int hashCode() {
        // With forceLoyalty true this is 32 * 31 = 992 plus the action id; with false it is 961
        // plus the action id.
        return ((isForceLoyalty() ? 1 : 0) + 31) * 31 + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionOtpVerificationV4FragmentToRecoveryEmailFragment(actionId=" + getActionId() + "){forceLoyalty=" + isForceLoyalty() + "}";
    }
}
