package settingscache;

import java.io.File;

/**
 * The file the fetched settings are cached in.
 */
public final class CachedSettingsFile {
    public final File file;

    public CachedSettingsFile(File file) {
        this.file = file;
    }
}
