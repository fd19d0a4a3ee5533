package app.dispatch;

import anr.AnrRecord;
import anrupload.AnrUploader;
import records.RecordStore;

/**
 * The last step of an ANR's upload (app.bridge.MultiplexHandler kind 3): once its logs are up
 * (upload state 3) nothing of it is left to send, so it is reported uploaded and its stored row
 * is removed.
 */
public final class UploadDispatcher {
    private UploadDispatcher() {
    }

    public static void dispatch(AnrRecord report) {
        AnrUploader.onUploaded(report);
        if (report.id != null) {
            RecordStore.delete(report.id);
        }
    }
}
