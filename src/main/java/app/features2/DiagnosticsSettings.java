package app.features2;

/** The crash diagnostics settings (DiagnosticsAvailability keeps them in the crash preferences). */
public interface DiagnosticsSettings {
}
