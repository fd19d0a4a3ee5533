/*
 * Keeps one shared TelemetryRecorder, created when the class loads and handed out by getRecorder.
 */
package diagnostics;

import telemetry.TelemetryRecorder;

/** The SDK's diagnostics. */
public final class Diagnostics {
    private static final TelemetryRecorder RECORDER = new TelemetryRecorder();

    private Diagnostics() {
    }

    public static TelemetryRecorder getRecorder() {
        return RECORDER;
    }
}
