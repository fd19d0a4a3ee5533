package g2;

import android.view.accessibility.AccessibilityNodeInfo;

/** Project class (shrunk name of AccessibilityActionCompat): a node's action (its id) with its label. */
public class d_2 {
    public final AccessibilityNodeInfo.AccessibilityAction a;

    public d_2(int actionId, CharSequence label) {
        this.a = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
    }
}
