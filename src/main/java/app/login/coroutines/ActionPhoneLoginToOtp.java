/*
 * Navigation action that carries a phone number as its one required string argument. The
 * constructor rejects null with IllegalArgumentException, so the map always holds a non-null
 * "phoneNumber" and getArguments always copies it into the Bundle. equals and hashCode follow the
 * same key-then-value pattern as the other actions, and hashCode mixes in this action's own id.
 */
package app.login.coroutines;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import java.util.HashMap;

public final class ActionPhoneLoginToOtp implements NavDirections {
    public final HashMap arguments;

    @SuppressWarnings("unchecked")
    public ActionPhoneLoginToOtp(String phoneNumber) {
        this.arguments = new HashMap();
        if (phoneNumber != null) {
            this.arguments.put("phoneNumber", phoneNumber);
            // The early return means the throw below runs only for null input, so no instance ever
            // exists without the argument.
            return;
        }
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
    }

    // Navigation arguments of this action
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("phoneNumber")) {
            bundle.putString("phoneNumber", (String) this.arguments.get("phoneNumber"));
        }
        return bundle;
    }

    // Navigation action id
    @Override
    public int getActionId() {
        return 2131361877;
    }

    public String getPhoneNumber() {
        return (String) this.arguments.get("phoneNumber");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionPhoneLoginToOtp that = (ActionPhoneLoginToOtp) object;
        if (this.arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
            return false;
        }
        // The comparison stays null-safe even though the constructor already forbids a null
        // number.
        if (getPhoneNumber() != null) {
            if (!getPhoneNumber().equals(that.getPhoneNumber())) {
                return false;
            }
        } else if (that.getPhoneNumber() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Gives 31*(31+hash of the number) plus the action id; the null branch would give 31*31
        // plus the id.
        return (31 * ((31 * 1) + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0))) + 2131361877;
    }

    public String toString() {
        return "ActionPhoneLoginFragmentToOtpVerificationFragment(actionId=2131361877){phoneNumber=" + getPhoneNumber() + "}";
    }
}
