/*
 * Chooses the launch directories a hub operation acts on: kind 3 gives only the given directory,
 * and any other kind gives the oldest sibling directories once there are more than LIMIT.
 */
package app.hub;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Picks the directories a hub operation touches: 3 the launch's own directory, 1 the oldest launch
 * directories beyond the 100 most recent ones.
 */
public final class FileSelector {
    public static final int LIMIT = 100;
    public final int kind;

    public FileSelector(int kind) {
        this.kind = kind;
    }

    public List<File> select(app.logstore.DataHubDirectory directory) {
        if (kind == 3) {
            return Collections.singletonList(directory.getFile());
        }
        // A missing parent or a failed listing gives null, which is treated as nothing to prune.
        File[] siblings = directory.getFile().getParentFile() == null ? null : directory.getFile().getParentFile().listFiles(File::isDirectory);
        if (siblings == null || siblings.length <= LIMIT) {
            return Collections.emptyList();
        }
        List<File> sorted = new ArrayList<>(Arrays.asList(siblings));
        sorted.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        // Example: 103 siblings sorted oldest first give subList(0, 3), the three oldest.
        return sorted.subList(0, sorted.size() - LIMIT);
    }
}
