package app.clips.ui2;

import app.telemetry.ThreadSample;
import instabug.util.FileUtils;

/**
 * Whether a report attachment may be sent: its decryption did not fail and its file no longer
 * carries the encrypted mark ("_e" before the extension).
 */
public final class DecryptionChecks {
    private DecryptionChecks() {
    }

    public static boolean isDecrypted(ThreadSample sample) {
        if (!sample.decrypted) {
            return false;
        }
        String path = sample.localPath;
        return path == null || !FileUtils.isEncrypted(path);
    }
}
