/*
 * Checks and a wrapper used when labelling views for user steps. Two methods report whether a text
 * view has text or any view has a content description, and one wraps a view descriptor in a future
 * that is already complete.
 */
package app.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import tasks.ViewDescriptor;

/**
 * Helpers of the user steps' view labels.
 */
public final class LabelHelper {
    private LabelHelper() {
    }

    public static boolean hasText(TextView view) {
        // TextUtils.isEmpty treats null and zero-length text alike, so both give false.
        return !TextUtils.isEmpty(view.getText());
    }

    public static boolean hasContentDescription(View view) {
        return !TextUtils.isEmpty(view.getContentDescription());
    }

    /** A finished future holding the descriptor. */
    public static Future buildFuture(ViewDescriptor descriptor) {
        return CompletableFuture.completedFuture(descriptor);
    }
}
