package anrupload;

import android.content.Context;

import anr.AnrRecord;
import app.util.ErrorLogger;
import records.RecordStore;

/**
 * What happens to an ANR record after its upload request: logged when uploaded, dropped when the
 * server's rate limit refuses it (as the SDK does with rate-limited reports).
 */
public final class AnrUploader {
    private AnrUploader() {
    }

    public static void onUploaded(AnrRecord anr) {
        ErrorLogger.debug("IBG-CR", "ANR " + anr.id + " uploaded with token " + anr.fileName);
    }

    public static void onRateLimited(Context context, AnrRecord anr) {
        if (anr != null && anr.id != null) {
            RecordStore.delete(anr.id);
            ErrorLogger.debug("IBG-CR", "ANR " + anr.id + " dropped: rate limited");
        }
    }
}
