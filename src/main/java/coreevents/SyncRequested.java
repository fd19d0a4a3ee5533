package coreevents;

import app.state.StateKey;

/** The core event "SyncRequested"; one instance stands for it. */
public final class SyncRequested extends StateKey {
    public static final SyncRequested INSTANCE = new SyncRequested();

    private SyncRequested() {
        super("SyncRequested");
    }
}
