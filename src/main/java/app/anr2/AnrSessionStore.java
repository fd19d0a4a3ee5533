/*
 * Holds the cache directory, the screenshots directory and the configurations provider used for
 * ANR sessions, and reads a session's serialized Report from disk. readSerializedSession tries the
 * session's primary state file, falls back to the secondary one, and deserializes the first file
 * that exists.
 */
package app.anr2;

import com.instabug.commons.caching.SessionCacheDirectory;
import app.notify.EventDispatcher;
import repro.ReproScreenshotsDirectory;
import app.telemetry.Report;
import app.util.ResultHelper;
import app.util.ResultReporter;
import util.StateFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

public final class AnrSessionStore {

    public final SessionCacheDirectory crashesCacheDir;

    public final ReproScreenshotsDirectory reproScreenshotsDir;

    public final ConfigurationsProvider configurationsProvider;


    public AnrSessionStore(
                           SessionCacheDirectory crashesCacheDir,
                           EventDispatcher dispatch,
                           ReproScreenshotsDirectory reproScreenshotsDir,
                           ConfigurationsProvider configurationsProvider
    ) {
        this.crashesCacheDir = crashesCacheDir;
        this.reproScreenshotsDir = reproScreenshotsDir;
        this.configurationsProvider = configurationsProvider;
    }

    /**
     * Returns null when neither file exists or when the stored object is not a Report. A read or
     * deserialization error is wrapped by ResultHelper.failure, and ResultReporter.getOrReport
     * handles it with a message; its result is then cast to Report.
     */
    public static Report readSerializedSession(File session) {
        File stateFile = StateFiles.primaryFile(session);
        Report report = null;
        if (!stateFile.exists()) {
            stateFile = null;
        }
        // Fall back to the secondary state file when the primary one is missing
        if (stateFile == null) {
            stateFile = StateFiles.fallbackFile(session);
            if (!stateFile.exists()) {
                stateFile = null;
            }
        }
        if (stateFile != null) {
            Object result;
            // try-with-resources closes the stream even when readObject throws.
            try (ObjectInputStream stream = new ObjectInputStream(new FileInputStream(stateFile))) {
                Object read = stream.readObject();
                result = read instanceof Report ? (Report) read : null;
            } catch (Throwable e) {
                result = ResultHelper.failure(e);
            }
            report = (Report) ResultReporter.getOrReport(result, null,
                    "Error while reading serialized file.");
        }
        return report;
    }
}
