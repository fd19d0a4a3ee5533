package app.upload;

import app.diagnostics2.SessionUploader;

/**
 * As used by its caller (app.chat.sync.TaskRunnable kind 6): the measurement service's callback
 * that logs an event it raised itself ("auto" origin) through its upload service (delegate).
 */
public final class UploadCallback {
    public final SessionUploader delegate;

    public UploadCallback(SessionUploader delegate) {
        this.delegate = delegate;
    }
}
