package app.bugs.store;

/** The bug reporting's settings store (app.util.SdkHelpers.settingsStore). */
public final class BugStore {
}
