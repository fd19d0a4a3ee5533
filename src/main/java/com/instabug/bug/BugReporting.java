package com.instabug.bug;

/** The bug-reporting API; the welcome message state is set by reflection (private). */
public final class BugReporting {
    private BugReporting() {
    }

    private static void setWelcomeMessageState(int state) {
        bugsettings.BugSettings.setWelcomeMessageState(state);
    }
}
