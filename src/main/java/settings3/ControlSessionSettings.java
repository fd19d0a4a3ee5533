/*
 * Exposes one boolean setting, stored under "ibg_control_session_manually" with a default of
 * false. A delegate reads it, using the property descriptor made in the static initializer.
 */
package settings3;

import Cj.A_2;
import Cj.o_2;

import Ij.e_2;

import df.c_2;

public final class ControlSessionSettings {
    public static final e_2[] propertyDelegates;
    public static final ControlSessionSettings INSTANCE;
    public static final Gb.SdkPreference controlSessionManuallyEnabled$delegate;

    static {
        // The static block builds the property descriptor before the delegate is created.
        o_2 property = new o_2(ControlSessionSettings.class, "controlSessionManuallyEnabled", "getControlSessionManuallyEnabled()Z", 0);
        A_2.a.getClass();
        propertyDelegates = new e_2[]{property};
        INSTANCE = new ControlSessionSettings();
        controlSessionManuallyEnabled$delegate = c_2.a(Boolean.FALSE, "ibg_control_session_manually");
    }

    public final boolean getControlSessionManuallyEnabled() {
        // Index 0 holds the only descriptor, which the delegate's getter d takes together with
        // this instance.
        e_2 property = propertyDelegates[0];
        return (Boolean) controlSessionManuallyEnabled$delegate.d(property, this);
    }
}
