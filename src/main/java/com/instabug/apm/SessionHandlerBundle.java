package com.instabug.apm;

import app.log2.ScreenshotLog;
import app.sessions3.SessionScreenshotStore;

/**
 * A session-replay step queued on the ordered executor, by kind: 16 = store one screenshot log
 * (target: the SessionScreenshotStore, argument: the ScreenshotLog).
 */
public final class SessionHandlerBundle implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public SessionHandlerBundle(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (this.kind == 16) {
            SessionScreenshotStore.storeScreenshot((SessionScreenshotStore) this.target, (ScreenshotLog) this.argument);
            return;
        }
        throw new IllegalStateException("Unknown step kind " + this.kind);
    }
}
