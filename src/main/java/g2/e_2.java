package g2;

import android.view.accessibility.AccessibilityNodeInfo;

/** Project class (shrunk name of AccessibilityNodeInfoCompat): a is the wrapped node info. */
public class e_2 {
    public final AccessibilityNodeInfo a;

    public e_2(AccessibilityNodeInfo info) {
        this.a = info;
    }
}
