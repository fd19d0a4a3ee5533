/*
 * Holds one persisted boolean, whether crash diagnostics are available, through a CrashPrefs
 * delegate; the static property handle at index 0 is passed to that delegate whenever the value is
 * written.
 */
package app.features2;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import app.crash.CrashPrefs;
import app.diagnostics.DiagnosticsKeys;
import prefs.PrefDelegate;

public final class DiagnosticsAvailability implements DiagnosticsSettings {
    public static final KProperty[] properties;
    public final PrefDelegate availability = CrashPrefs.delegate(DiagnosticsKeys.crashDiagnosticsAvailable);

    static {
        PropertyReference1Impl p0 = new PropertyReference1Impl(DiagnosticsAvailability.class, "isDiagnosticsAvailable", "isDiagnosticsAvailable()Z", 0);
        properties = new KProperty[]{p0};
    }
}
