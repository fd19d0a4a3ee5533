package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.core2.TypedDelegate;

/**
 * The platform accessibility node provider behind a compat node provider (TypedDelegate kind
 * 27) below API 26: node creation, focus search and actions go to the compat provider.
 */
public class LegacyDelegate extends AccessibilityNodeProvider {
    protected final TypedDelegate compat;

    public LegacyDelegate(TypedDelegate compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat node = compat.getItemAt(virtualViewId);
        return node == null ? null : node.unwrap();
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat node = compat.getDefaultItem(focus);
        return node == null ? null : node.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.onPerformAction(virtualViewId, action, arguments);
    }
}
