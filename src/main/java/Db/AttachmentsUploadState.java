package Db;

/**
 * Bug attachments upload state: b is true while an upload runs.
 */
public final class AttachmentsUploadState {
    public static volatile boolean b;

    private AttachmentsUploadState() {
    }
}
