package attachments;

import android.net.Uri;

/**
 * A file attached to reports: its uri and display name, with the kind of event it travels in
 * (2 = added by the app through Instabug.addFileAttachment; running it adds the file to the
 * attachments of every report). Made around a listener, it carries the listener that hears how
 * an attachment download ends.
 */
public final class FileAttachment implements Runnable {
    public final int kind;
    public final Uri uri;
    public final String name;
    public final Object listener;

    public FileAttachment(Uri uri, int kind, String name) {
        this.kind = kind;
        this.uri = uri;
        this.name = name;
        this.listener = null;
    }

    public FileAttachment(int kind) {
        this(kind, null);
    }

    public FileAttachment(int kind, Object listener) {
        this.kind = kind;
        this.uri = null;
        this.name = null;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 2 && uri != null) {
            app.dispatch4.ReplayConfigProvider.getInstance().extraAttachments.put(uri, name);
        }
    }
}
