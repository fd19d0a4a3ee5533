package app.diagnostics2;

/**
 * A part of the upload service (store, scheduler, queue ...). initialize() also counts the part
 * as registered with its service, which checks at start that every part did so.
 */
public abstract class UploadComponent extends MeasurementComponent {
    public final SessionUploader uploader;

    protected UploadComponent(SessionUploader uploader) {
        super(uploader.host);
        this.uploader = uploader;
    }

    @Override
    public void initialize() {
        super.initialize();
        uploader.registeredCount++;
    }
}
