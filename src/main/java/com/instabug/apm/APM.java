package com.instabug.apm;

import app.util.ServiceLocator;
import velretia.ActiveFlowTracker;

/**
 * The SDK's APM calls an app makes: app flows, started and ended by name. Each is stored on the
 * app flows' executor (velretia.ActiveFlowTracker) and goes out with the APM session it started in.
 */
public final class APM {
    private APM() {
    }

    public static void startFlow(String name) {
        long timeStampMicros = System.currentTimeMillis() * 1000L;
        long timeMicros = System.nanoTime() / 1000L;
        ActiveFlowTracker tracker = ServiceLocator.getFlowProvider();
        if (tracker != null) {
            ServiceLocator.getExecutor().execute(() -> tracker.startFlow(name, timeStampMicros, timeMicros));
        }
    }

    public static void endFlow(String name) {
        long timeMicros = System.nanoTime() / 1000L;
        ActiveFlowTracker tracker = ServiceLocator.getFlowProvider();
        if (tracker != null) {
            ServiceLocator.getExecutor().execute(() -> tracker.endFlow(name, timeMicros));
        }
    }
}
