package app.nav.dispatch;

import android.net.Uri;

import java.util.ArrayList;

/**
 * As used by its callers (app.termination.Termination's event log, read by the terminations
 * sync): the files attached to an incident, each its uri and attachment type.
 */
public final class AttachmentList {
    public final ArrayList<Uri> attachments = new ArrayList<>();
    public final ArrayList<Object> types = new ArrayList<>();

    /** The copies are kept plain, so the encrypted flag is not kept. */
    public void addAttachment(Uri uri, Object type, boolean encrypted) {
        attachments.add(uri);
        types.add(type);
    }
}
