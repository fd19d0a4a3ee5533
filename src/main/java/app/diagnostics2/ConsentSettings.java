package app.diagnostics2;

import android.content.SharedPreferences;

/** The stored consent: "consent_<type>" booleans in the measurement prefs; an unset type counts as granted. */
public final class ConsentSettings {
    private final SharedPreferences prefs;

    public ConsentSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean isGranted(ConsentPermission permission) {
        return prefs.getBoolean("consent_" + permission.name().toLowerCase(java.util.Locale.US), true);
    }

    public void set(ConsentPermission permission, boolean granted) {
        prefs.edit().putBoolean("consent_" + permission.name().toLowerCase(java.util.Locale.US), granted).apply();
    }
}
