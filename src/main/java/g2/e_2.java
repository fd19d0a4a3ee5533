package g2;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Project class (shrunk name of AccessibilityNodeInfoCompat): a is the wrapped node info. */
public class e_2 {
    public final AccessibilityNodeInfo a;

    public e_2(AccessibilityNodeInfo info) {
        this.a = info;
    }

    /** The node's content description. */
    public void m(CharSequence description) {
        a.setContentDescription(description);
    }

    /** The node's hint text (what a tap on it does). */
    public void s(CharSequence hint) {
        a.setHintText(hint);
    }

    /** Adds an action to the node. */
    public void b(AccessibilityNodeInfoCompat.AccessibilityActionCompat action) {
        AccessibilityNodeInfoCompat.wrap(a).addAction(action);
    }
}
