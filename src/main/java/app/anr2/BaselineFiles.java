package app.anr2;

import java.io.File;

/**
 * Where a session keeps its background ANR files: the "bg_anr" directory in the session's cache
 * directory (its baseline trace is "trace-bl.txt" there).
 */
public final class BaselineFiles {
    public static final String DIRECTORY_NAME = "bg_anr";

    private BaselineFiles() {
    }

    public static File forSession(File sessionDirectory) {
        return new File(sessionDirectory.getAbsolutePath() + File.separator + DIRECTORY_NAME);
    }
}
