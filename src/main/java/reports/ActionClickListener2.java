package reports;

import java.io.File;

import directories.FileWrapper;

/** A named folder of report files under an SDK storage directory (e.g. "early_crashes"). */
public final class ActionClickListener2 {
    public final FileWrapper parent;
    public final String name;
    public final File directory;

    public ActionClickListener2(FileWrapper parent, String name) {
        this.parent = parent;
        this.name = name;
        this.directory = new File(parent.directory, name);
    }
}
