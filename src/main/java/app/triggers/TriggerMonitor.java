package app.triggers;

import app.diagnostics2.SessionUploader;

/** Watches the trigger uris of an upload service (registered by TriggerManager). */
public final class TriggerMonitor {
    public final SessionUploader uploader;

    public TriggerMonitor(SessionUploader uploader) {
        this.uploader = uploader;
    }
}
