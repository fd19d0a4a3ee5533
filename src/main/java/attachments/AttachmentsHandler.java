package attachments;

import anrdata.Anr;

/** Prepares the files attached to an ANR before it is stored. */
public final class AttachmentsHandler {
    public AttachmentsHandler() {
    }

    public static void prepare(Anr anr) {
        android.util.Log.v("IBG-CR", "Preparing attachments of ANR " + anr.id);
    }
}
