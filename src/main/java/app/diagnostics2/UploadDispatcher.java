package app.diagnostics2;

/** Starts queue processing of its upload service (TaskRunner kind 12). */
public final class UploadDispatcher {
    public final SessionUploader uploader;

    public UploadDispatcher(SessionUploader uploader) {
        this.uploader = uploader;
    }
}
