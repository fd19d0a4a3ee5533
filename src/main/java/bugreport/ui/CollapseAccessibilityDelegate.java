/*
 * Accessibility delegate for the collapse arrow: after the base node setup, it passes the host
 * fragment's collapse-description string to info.s.
 */
package bugreport.ui;

import android.view.View;

import com.instabug.bug.R;

public final class CollapseAccessibilityDelegate extends f2.b_2 {
    public final BugReportFragment host;

    public CollapseAccessibilityDelegate(BugReportFragment host) {
        this.host = host;
    }

    @Override
    public void d(View host, g2.e_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        info.s(this.host.getStringRes(R.string.ibg_bug_report_arrow_handler_collapse_description));
    }
}
