/*
 * Directory for one launch, named by its id inside the data-hub directory.
 */
package app.logstore;

import app.files.CheckedFile;

public final class LaunchDirectory extends CheckedFile {
    public LaunchDirectory(DataHubDirectory parent, String launchId) {
        super(parent, launchId);
    }
}
