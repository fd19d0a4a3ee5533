package f2;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Project class (shrunk name of AccessibilityDelegateCompat, as the bug form's accessibility
 * delegates extend it): a is the platform's default delegate, d fills a view's node info.
 */
public class b_2 extends AccessibilityDelegateCompat {
    public static final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    public void d(View host, g2.e_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        d(host, new g2.e_2(info.unwrap()));
    }
}
