package app.diagnostics2;

/** Runs the upload service's queue again after a delay (on the measurement worker). */
public final class UploadScheduler extends UploadComponent {
    public UploadScheduler(SessionUploader uploader) {
        super(uploader);
    }

    public void schedule(long delayMillis) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> host.runOnWorker(uploader::processQueue), delayMillis);
    }
}
