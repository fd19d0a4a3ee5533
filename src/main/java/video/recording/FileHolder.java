/*
 * One shared, mutable File slot reached through the static instance.
 */
package video.recording;

import java.io.File;

public final class FileHolder {
    public static final FileHolder instance = new FileHolder();
    public File file;
}
