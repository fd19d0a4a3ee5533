/*
 * Accessibility delegate for the visual-steps disclaimer: after the base node setup, it passes the
 * given description to info.m and hands info.b a click action labelled with the disclaimer action
 * string.
 */
package bugreport.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.bug.R;

public final class DisclaimerAccessibilityDelegate extends f2.b_2 {
    /**
     * Text supplied by the fragment when the delegate is built, passed unchanged to info.m.
     */
    public final String contentDescription;
    public final BugReportFragment host;

    public DisclaimerAccessibilityDelegate(BugReportFragment host, String contentDescription) {
        this.host = host;
        this.contentDescription = contentDescription;
    }

    @Override
    public void d(View host, g2.e_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        info.m(contentDescription);
        info.b(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, this.host.getStringRes(R.string.ibg_bug_report_visual_steps_disclaimer_action_description)));
    }
}
