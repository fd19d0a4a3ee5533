/*
 * Models the "data-hub" directory under a parent and the per-launch directories inside it. getFile
 * gives the current launch's directory by hubName, while getFiles lists every other subdirectory,
 * using DirectoryFilter mode 0 to skip the current one.
 */
package app.logstore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import app.files.CheckedFile;
import app.files.ContextFile;
import app.util.ErrorReporter;
import app.util.ResultHelper;

public final class DataHubDirectory extends ContextFile {
    /**
     * Name of the current launch's directory; when null, getFile returns null and the filter skips
     * no directory.
     */
    public final String hubName;

    public DataHubDirectory(CheckedFile parent, String hubName) {
        super(parent, "data-hub");
        this.hubName = hubName;
    }

    @Override
    public final List getFiles() {
        EmptyList emptyList = EmptyList.INSTANCE;
        Object result;
        try {
            File[] files = listFiles(new DirectoryFilter(0, this));
            if (files != null) {
                ArrayList launchDirs = new ArrayList(files.length);
                result = launchDirs;
                for (File file : files) {
                    String name = file.getName();
                    launchDirs.add(new LaunchDirectory(this, name));
                }
            } else {
                result = null;
            }
            if (result == null) {
                result = emptyList;
            }
        } catch (Throwable th) {
            result = ResultHelper.createFailure(th);
        }
        // A null listing and a thrown failure both reach ErrorReporter.getOrReport with the empty
        // list as the fallback.
        return (List) ErrorReporter.getOrReport(result, emptyList, "Error while getting hub old directories.", null, 12);
    }

    @Override
    public final CheckedFile getFile() {
        String str = this.hubName;
        if (str != null) {
            return new LaunchDirectory(this, str);
        }
        return null;
    }
}
