/*
 * Maps a launch directory to a store's subdirectory: "ibg-logs" for mode 0 and "network-logs" for
 * any other mode. The input must be a LaunchDirectory.
 */
package app.logstore;

import app.files.CheckedFile;
import app.files.Selector;

public final class LogDirectorySelector implements Selector {
    public final int mode;

    public LogDirectorySelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object execute(Object input) {
        int mode = this.mode;
        LaunchDirectory launchDirectory = (LaunchDirectory) input;
        switch (mode) {
            case 0:
                return new CheckedFile(launchDirectory, "ibg-logs");
            default:
                return new CheckedFile(launchDirectory, "network-logs");
        }
    }
}
