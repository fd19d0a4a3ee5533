package report;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.telemetry.ThreadSample;

/**
 * The bug report being composed (shrunk field names kept): I its tags, L the path of the file it
 * was started from, D whether the view hierarchy is captured with it, and the attachments added (the SDK's
 * attachment records, app.telemetry.ThreadSample, as the form's attachment list takes them).
 */
public class BugReport {
    public ArrayList<String> I = new ArrayList<>();
    public String L;
    public boolean D;
    public final List<ThreadSample> attachments = new CopyOnWriteArrayList<>();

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
            this.attachments.add(new ThreadSample(uri.getLastPathSegment(), uri.getPath(), type));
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

    /** The checked consents' action types (a JSON array, or empty), sent as its actionable consents. */
    public String actionableConsents = "";

    /** What the user wrote (the report's title when it is sent). */
    public String message;

    /** The report's type: "bug", "feedback", "ask a question" or "Frustrating experience". */
    public String type;

    /** The reporter's state when the report is sent (its e-mail among it). */
    public state.ReportState state;

    public List<ThreadSample> getAttachments() {
        return attachments;
    }

    /** Whether the main screenshot is attached already. */
    public boolean hasScreenshot() {
        for (ThreadSample attachment : attachments) {
            if (attachment.type == app.telemetry.ReproStepType.MAIN_SCREENSHOT || attachment.type == model.AttachmentType.MAIN_SCREENSHOT) {
                return true;
            }
        }
        return false;
    }

    /** This report's local id (names its files). */
    public final String id = java.util.UUID.randomUUID().toString();
}
