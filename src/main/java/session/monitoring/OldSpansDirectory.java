package session.monitoring;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.files.CheckedFile;
import app.files.ContextFile;

/**
 * The session-replay monitoring directory: one subdirectory per session (SessionDirectory).
 * directoryPath names the current span's directory, which the cleanup filters leave alone.
 */
public final class OldSpansDirectory extends ContextFile {
    public final String directoryPath;

    public OldSpansDirectory(File root, String directoryPath) {
        super(root.getAbsoluteFile().getParentFile(), root.getName());
        this.directoryPath = directoryPath;
    }

    /** The current span's directory (directoryPath), or null when no span is current. */
    @Override
    public CheckedFile getFile() {
        return directoryPath == null ? null : new SessionDirectory(this, directoryPath);
    }

    /** The session directories inside, in no particular order (none when it does not exist). */
    @Override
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
