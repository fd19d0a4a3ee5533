/*
 * Reports the prompt's option list to accessibility services as a one-column grid sized by the
 * fragment's options.
 */
package ui.prompt;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Tells accessibility services how many options the prompt's list holds (one column of rows).
 */
public final class PromptOptionsAccessibilityHook extends AccessibilityDelegateCompat {

    public final PromptOptionsFragment fragment;

    public PromptOptionsAccessibilityHook(PromptOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Calling super first keeps the node's base info before the collection info is added.
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Null options count as zero rows; five options give a 5 × 1, non-hierarchical collection.
        int rows = fragment.options != null ? fragment.options.size() : 0;
        info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(rows, 1, false));
    }
}
