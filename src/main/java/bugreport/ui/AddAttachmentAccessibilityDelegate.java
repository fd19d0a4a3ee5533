/*
 * Accessibility delegate for the add-attachment control: after the base node setup, it passes the
 * host fragment's add-attachment content-description string to info.m.
 */
package bugreport.ui;

import android.view.View;

import com.instabug.bug.R;

public final class AddAttachmentAccessibilityDelegate extends f2.b_2 {
    public final BugReportFragment host;

    public AddAttachmentAccessibilityDelegate(BugReportFragment host) {
        this.host = host;
    }

    @Override
    public void d(View host, g2.e_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        info.m(this.host.getStringRes(R.string.ibg_bug_report_add_attachment_content_description));
    }
}
