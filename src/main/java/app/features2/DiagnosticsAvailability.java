package app.features2;

import runtime.PropertyDelegate;
import runtime.PropertyReflection;
import kotlin.reflect.KProperty;
import app.crash.CrashPrefs;
import app.diagnostics.DiagnosticsKeys;
import app.prefs.PropertyAccessor;

/**
 * Holds the diagnostics-available flag as a preference-backed delegate. properties[0] is the
 * handle passed to its setValue.
 */
public final class DiagnosticsAvailability implements DiagnosticsSettings {
    public static final KProperty[] properties;
    public final PropertyAccessor availability = CrashPrefs.delegate(DiagnosticsKeys.availability);

    static {
        PropertyDelegate p0 = new PropertyDelegate(DiagnosticsAvailability.class, "isDiagnosticsAvailable", "isDiagnosticsAvailable()Z", 0);
        PropertyReflection.instance.getClass();
        properties = new KProperty[]{p0};
    }
}
