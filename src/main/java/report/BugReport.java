package report;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bug report being composed (shrunk field names kept): I its tags, L the path of the file it
 * was started from, D whether the view hierarchy is captured with it, and the attachments added.
 */
public class BugReport {
    /** An attached file and what it is. */
    public static final class Attachment {
        public final Uri uri;
        public final Object type;
        public final boolean encrypted;

        public Attachment(Uri uri, Object type, boolean encrypted) {
            this.uri = uri;
            this.type = type;
            this.encrypted = encrypted;
        }
    }

    public ArrayList<String> I = new ArrayList<>();
    public String L;
    public boolean D;
    public final List<Attachment> attachments = new CopyOnWriteArrayList<>();

    /** Adds a tag. */
    public void c(String tag) {
        if (this.I == null) {
            this.I = new ArrayList<>();
        }
        if (tag != null) {
            this.I.add(tag);
        }
    }

    /** Adds an attachment. */
    public void a(Uri uri, Object type, boolean encrypted) {
        if (uri != null) {
            this.attachments.add(new Attachment(uri, type, encrypted));
        }
    }

    /** How long the reported experience lasted (ms), 0 when unknown. */
    public long duration;

    public void addTag(String tag) {
        c(tag);
    }

    public void addAttachment(Uri uri, Object type, boolean encrypted) {
        a(uri, type, encrypted);
    }

    /** What the user wrote (the report's title when it is sent). */
    public String message;

    /** The report's type: "bug", "feedback", "ask a question" or "Frustrating experience". */
    public String type;

    /** The reporter's state when the report is sent (its e-mail among it). */
    public state.ReportState state;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    /** Whether the main screenshot is attached already. */
    public boolean hasScreenshot() {
        for (Attachment attachment : attachments) {
            if (attachment.type == app.telemetry.ReproStepType.MAIN_SCREENSHOT || attachment.type == model.AttachmentType.MAIN_SCREENSHOT) {
                return true;
            }
        }
        return false;
    }

    /** This report's local id (names its files). */
    public final String id = java.util.UUID.randomUUID().toString();
}
