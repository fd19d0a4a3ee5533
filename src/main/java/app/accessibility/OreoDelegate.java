package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.core2.TypedDelegate;

/**
 * The node provider from API 26: also lets the compat provider (TypedDelegate kind 27) add
 * extra data to a node on request.
 */
public class OreoDelegate extends LegacyDelegate {
    public OreoDelegate(TypedDelegate compat) {
        super(compat);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        compat.onEvent(virtualViewId, AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments);
    }
}
