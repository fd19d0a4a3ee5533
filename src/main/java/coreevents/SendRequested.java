package coreevents;

import app.state.StateKey;

/** The core event "SendRequested"; one instance stands for it. */
public final class SendRequested extends StateKey {
    public static final SendRequested INSTANCE = new SendRequested();

    private SendRequested() {
        super("SendRequested");
    }
}
