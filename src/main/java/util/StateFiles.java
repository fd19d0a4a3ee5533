package util;

import java.io.File;

/** The files a session directory keeps its serialized state in: the current one and the one it replaced. */
public final class StateFiles {
    private StateFiles() {
    }

    public static File primaryFile(File sessionDirectory) {
        return new File(sessionDirectory, "session_state");
    }

    public static File fallbackFile(File sessionDirectory) {
        return new File(sessionDirectory, "session_state-old");
    }
}
