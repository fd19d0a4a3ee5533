package Cb;

import android.net.Uri;

import report.BugReport;

/**
 * A bug report as stored for sending (shrunk name): b its stored id, stateUri the file holding
 * its state (deleted once its attachments are uploaded).
 */
public class d_2 extends BugReport {
    public String b;
    public Uri stateUri;
}
