package app.diagnostics2;

/** The measurement service's side that takes an app's requests and runs them on its upload service (uploader). */
public class SessionOwner {
    public final SessionUploader uploader;

    public SessionOwner(SessionUploader uploader) {
        this.uploader = uploader;
    }
}
