package app.diagnostics2;

/** The upload service's saved state: when it last uploaded (lastTimestamp, 0 = never). */
public final class RedeemConfigContinuation extends UploadComponent {
    public final LongPreference lastTimestamp;

    public RedeemConfigContinuation(SessionUploader uploader) {
        super(uploader);
        this.lastTimestamp = new LongPreference(getPrefs().prefs, "upload_last_timestamp");
    }
}
