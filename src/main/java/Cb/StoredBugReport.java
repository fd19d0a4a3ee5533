package Cb;

import android.net.Uri;

import report.BugReport;

/**
 * A bug report as stored for sending: b its stored id, stateUri the file holding
 * its state (deleted once its attachments are uploaded).
 */
public class StoredBugReport extends BugReport {
    public String b;
    public Uri stateUri;
}
