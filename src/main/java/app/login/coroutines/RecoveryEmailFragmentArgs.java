/*
 * Reads the arguments delivered to the recovery email screen, whose only entry is the required
 * boolean "forceLoyalty". fromBundle is the only shown way to fill the map: it copies the flag
 * when present and throws when it is absent, since no default is declared. The public constructor
 * leaves the map empty, so getForceLoyalty must only be called on instances built by fromBundle.
 */
package app.login.coroutines;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class RecoveryEmailFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public RecoveryEmailFragmentArgs() {
        this.arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static RecoveryEmailFragmentArgs fromBundle(Bundle bundle) {
        RecoveryEmailFragmentArgs __result = new RecoveryEmailFragmentArgs();
        // Sets the Bundle's class loader to this class's own before any value is read.
        bundle.setClassLoader(RecoveryEmailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("forceLoyalty")) {
            boolean forceLoyalty = bundle.getBoolean("forceLoyalty");
            __result.arguments.put("forceLoyalty", Boolean.valueOf(forceLoyalty));
            return __result;
        }
        // Only a missing key throws IllegalArgumentException; a key holding false still passes.
        throw new IllegalArgumentException("Required argument \"forceLoyalty\" is missing and does not have an android:defaultValue");
    }

    public boolean getForceLoyalty() {
        return ((Boolean) this.arguments.get("forceLoyalty")).booleanValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RecoveryEmailFragmentArgs that = (RecoveryEmailFragmentArgs) object;
        if (this.arguments.containsKey("forceLoyalty") != that.arguments.containsKey("forceLoyalty") || getForceLoyalty() != that.getForceLoyalty()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Unlike the action classes, no action id is mixed in: false gives 31 and true gives 32.
        return (31 * 1) + (getForceLoyalty() ? 1 : 0);
    }

    public String toString() {
        return "RecoveryEmailFragmentArgs{" + "forceLoyalty=" + getForceLoyalty() + "}";
    }
}
