package com.instabug.bug;

/** The bug-reporting API; the welcome message state is set by reflection (private). */
public final class BugReporting {
    private BugReporting() {
    }

    private static void setWelcomeMessageState(int state) {
        bugsettings.BugSettings.setWelcomeMessageState(state);
    }

    /**
     * Adds a consent the bug form lists (replacing one of the same key): its description, whether it
     * must be checked to send, whether it starts checked, and its action type (sent once checked).
     */
    public static void addUserConsent(String key, String description, boolean mandatory, boolean checked, String actionType) {
        app.util.SdkHelpers.getUserConsentsManager();
        synchronized (app.util.SdkHelpers.userConsentsManager) {
            app.util.SdkHelpers.consentRepository.getConsentsMap().put(key,
                    new com.instabug.bug.userConsent.UserConsent(key, description, mandatory, checked, actionType));
        }
    }

    /** The report types (bug, feedback, question ids) offered in the invocation prompt. */
    public static volatile int[] reportTypes = new int[0];

    /** Sets the report types to offer (tasks.DispatchRunnable kind 18 applies them on the SDK thread). */
    public static void h(int[] types) {
        reportTypes = types != null ? types.clone() : new int[0];
    }

    /** Reloads whether the bug-reporting usage limit was exceeded (app.chat.sync.Callback task 4). */
    public static void c() {
        app.reporting2.BugReportingConfig.INSTANCE.loadUsageExceeded();
    }

    /**
     * The three-string API body run by app.runner.DispatchTask2 kind 16 (arguments: its secondary,
     * primary and tertiary). Nothing in the tree builds that kind or tells what this call does, so
     * it fails loudly instead of guessing.
     */
    public static void l(String first, String second, String third) {
        throw new UnsupportedOperationException("BugReporting.l: its job is not known from the code");
    }
}
