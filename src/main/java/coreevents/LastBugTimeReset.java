package coreevents;

import app.state.StateKey;

/** The core event "LastBugTimeReset"; one instance stands for it. */
public final class LastBugTimeReset extends StateKey {
    public static final LastBugTimeReset INSTANCE = new LastBugTimeReset();

    private LastBugTimeReset() {
        super("LastBugTimeReset");
    }
}
