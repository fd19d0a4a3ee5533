/*
 * Hides the add-attachment control and expands the fragment's bottom sheet, skipping either step
 * when its view or behavior is missing; as a Runnable it can be posted to run later.
 */
package bugreport.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.R;

public final class ShowAttachmentSheetRunnable implements Runnable {

    @NonNull public final BugReportFragment fragment;

    public ShowAttachmentSheetRunnable(@NonNull final BugReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.findViewById(R.id.instabug_add_attachment) != null)
            fragment.findViewById(R.id.instabug_add_attachment).setVisibility(View.GONE);

        if (fragment.bottomSheetBehavior != null)
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
