/*
 * Reads objects from the Java-serialized files of an app-terminations session folder. Each lookup
 * gives null instead of throwing.
 */
package app.lambda;

import app.telemetry.Report;
import diagnostics.CrashFileFilter;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/** Reads the serialized files of an app-terminations session folder; null when absent or unreadable. */
final class MigratorFiles {
    /** The session's report, Java serialized. */
    static final String REPORT_FILE = "report.ser";

    private MigratorFiles() {
    }

    static Object read(File file) {
        // A missing, empty or non-regular file is skipped before any stream is opened.
        if (file == null || !file.isFile() || file.length() == 0L) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    static File first(File dir, int filterKind) {
        File[] files = dir.listFiles(new CrashFileFilter(filterKind));
        // listFiles gives no set order, so "first" is whichever match it lists first.
        return files != null && files.length != 0 ? files[0] : null;
    }

    static Report readReport(File dir) {
        Object read = read(new File(dir, REPORT_FILE));
        return read instanceof Report ? (Report) read : null;
    }
}
