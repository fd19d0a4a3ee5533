package app.diagnostics2;

/** Runs the measurement upload when its delay is over (DelayedSessionTask's upload mode). */
public final class UploadRunner extends MeasurementComponent {
    public final SessionUploader uploader;

    public UploadRunner(ServiceHost host, SessionUploader uploader) {
        super(host);
        this.uploader = uploader;
    }
}
