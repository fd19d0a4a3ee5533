/*
 * Stores each reported error as one text file in a folder named after its session. Files are
 * numbered from a per-instance counter, so their names sort in the order they were written.
 */
package app.persist;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/** Writes a session's events (non-fatal errors) as files under the session's folder. */
public final class SessionRecorder {
    private final File sessionsDir;
    private int eventCounter;

    public SessionRecorder(File sessionsDir) {
        this.sessionsDir = sessionsDir;
    }

    /**
     * Synchronized so two threads never take the same counter value for one file name.
     */
    public synchronized void persistEvent(Throwable error, Thread thread, String sessionId, String type, long timestampSeconds, boolean fatal) {
        File dir = new File(sessionsDir, sessionId);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        // Counter 7 with fatal true gives event0000000007_fatal; Locale.US keeps the padded digits
        // ASCII.
        File file = new File(dir, "event" + String.format(java.util.Locale.US, "%010d", eventCounter++) + (fatal ? "_fatal" : ""));
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(type + "\n" + timestampSeconds + "\n" + thread.getName() + "\n" + trace);
        } catch (IOException e) {
            // A failed write is logged, not thrown, and its counter number stays used.
            android.util.Log.w("SessionRecorder", "Could not persist event for session " + sessionId, e);
        }
    }
}
