package app.diagnostics2;

/** Carries a session over between uploads (kind 1: the upload service's). */
public final class SessionContinuation extends UploadComponent {
    public final int kind;

    public SessionContinuation(SessionUploader uploader, int kind) {
        super(uploader);
        this.kind = kind;
    }

    /** Fails unless the continuation was initialized. */
    public void verifyState() {
        checkInitialized();
    }
}
