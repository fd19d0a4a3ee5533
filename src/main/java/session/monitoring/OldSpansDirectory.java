package session.monitoring;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The session-replay monitoring directory: one subdirectory per session (SessionDirectory).
 * directoryPath names the current span's directory, which the cleanup filters leave alone.
 */
public final class OldSpansDirectory extends File {
    public final String directoryPath;

    public OldSpansDirectory(File root, String directoryPath) {
        super(root.getPath());
        this.directoryPath = directoryPath;
    }

    /** The session directories inside, in no particular order (none when it does not exist). */
    public List<SessionDirectory> getFiles() {
        ArrayList<SessionDirectory> sessions = new ArrayList<>();
        File[] children = listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    sessions.add(new SessionDirectory(this, child.getName()));
                }
            }
        }
        return sessions;
    }
}
