package anr.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import anr.AnrRecord;
import app.telemetry.Report;

/**
 * Writes an ANR report's files into its directory: the captured app state (as JSON) and the
 * thread dump, so the report can be uploaded later.
 */
public final class AnrStorage {
    private AnrStorage() {
    }

    /** Writes the report's state JSON into file (replacing it). */
    public static void writeState(Context context, Report state, File file) throws IOException {
        write(file, state.getState());
    }

    /** Writes the ANR's threads next to its state and remembers the file. */
    public static void prepare(Context context, AnrRecord report) throws IOException {
        File threads = new File(report.getDirectory(context), "anr_threads.json");
        write(threads, report.threadsJson == null ? "{}" : report.threadsJson);
        report.fileName = threads.getAbsolutePath();
    }

    private static void write(File file, String text) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
