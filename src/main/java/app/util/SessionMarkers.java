package app.util;

import diagnostics.CrashFileFilter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Marker files of the app-terminations migration inside a session folder. A marker is a file
 * named "<base><suffix>": the base is the session's start time, taken from its "-sst" (or an
 * earlier marker's) name, and the suffix tells the state: "-vld" validated (ready to migrate),
 * "-mig" migrated or not eligible (done), "-bl" a pending detection. A new marker carries the
 * content of the session's "-osd" snapshot file when there is one, so a "-vld" marker can be read
 * back as the snapshot.
 */
public final class SessionMarkers {
    private static final String[] BASE_SUFFIXES = {"-sst", "-vld", "-mig", "-bl", "-osd"};

    private SessionMarkers() {
    }

    public static File findValidatedFile(File sessionDir) {
        return first(sessionDir, 1);
    }

    public static File findDetectionFile(File sessionDir) {
        return first(sessionDir, 3);
    }

    /** Uses a marker up: the file is deleted, so the state it stood for is not acted on again. */
    public static void consumeMarker(File markerFile, String suffix) {
        if (markerFile != null && markerFile.getName().endsWith(suffix)) {
            markerFile.delete();
        }
    }

    /** Writes the marker "<base><suffix>" in the session folder. */
    public static File addMarker(File sessionDir, String suffix) throws IOException {
        File marker = new File(sessionDir, baseName(sessionDir) + suffix);
        File snapshot = first(sessionDir, 2);
        if (snapshot != null && !snapshot.equals(marker)) {
            copy(snapshot, marker);
        } else if (!marker.exists()) {
            marker.createNewFile();
        }
        return marker;
    }

    /** The start-time base of the session's marker names; the folder name when it has none. */
    public static String baseName(File sessionDir) {
        File[] files = sessionDir.listFiles();
        if (files != null) {
            for (String suffix : BASE_SUFFIXES) {
                for (File file : files) {
                    String name = file.getName();
                    if (name.endsWith(suffix) && name.length() > suffix.length()) {
                        return name.substring(0, name.length() - suffix.length());
                    }
                }
            }
        }
        return sessionDir.getName();
    }

    private static File first(File sessionDir, int filterKind) {
        File[] files = sessionDir.listFiles(new CrashFileFilter(filterKind));
        return files != null && files.length != 0 ? files[0] : null;
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
