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

    /** Reads an encoded raw event into the event of builder; returns the builder. */
    public static com.google.android.gms.internal.measurement.MessageBuilder mergeFrom(com.google.android.gms.internal.measurement.RawEventMessageBuilder builder, byte[] data) throws java.io.IOException {
        builder.f();
        ((com.google.android.gms.internal.measurement.RawEventMessage) builder.b).mergeFrom(data);
        return builder;
    }
}
