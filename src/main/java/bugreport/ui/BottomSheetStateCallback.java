/*
 * Reacts to bottom sheet state changes for a BugReportFragment, with kind choosing the behaviour.
 * Kind 0 pushes the fragment's sheet back to collapsed on every state change. Any other kind
 * records the new state, adjusts the content view's bottom padding, and shows or hides the
 * fragment's bottom bar.
 */
package bugreport.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.wrapper.AppContextProvider;

import app.util.DimensionUtils;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final BugReportFragment fragment;

    public BottomSheetStateCallback(BugReportFragment bugReportFragment, int i) {
        this.kind = i;
        this.fragment = bugReportFragment;
    }

    private final void ignoreSlide(View view, float f) {}

    @Override
    public final void onSlide(View view, float f) {
        // Neither sheet reacts to slide offsets.
    }

    @Override
    public final void onStateChanged(View view, int i) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = this.fragment.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                return;
            default:
                BugReportFragment bugReportFragment2 = this.fragment;
                View view2 = bugReportFragment2.contentView;
                // State 2 is STATE_SETTLING and is skipped, so lastSheetState and the layout only
                // follow dragging, expanded, collapsed and hidden; nothing happens before
                // contentView exists.
                if (view2 != null && i != 2) {
                    BugReportFragment.lastSheetState = i;
                    if (i == 4 && !bugReportFragment2.isPinned) {
                        view2.setPadding(0, 0, 0, DimensionUtils.dpToPx(AppContextProvider.getContext(), 0.0f));
                    } else if (i == 3) {
                        view2.setPadding(0, 0, 0, DimensionUtils.dpToPx(AppContextProvider.getContext(), 130.0f));
                    }
                    // Collapsed (4), pinned, or dragging (1) after wasSlidingDown hides the bar;
                    // for example expanded (3) and not pinned shows it, as does hidden (5).
                    if ((i == 1 && bugReportFragment2.wasSlidingDown) || bugReportFragment2.isPinned || i == 4) {
                        bugReportFragment2.hideBottomBar();
                        return;
                    } else {
                        bugReportFragment2.showBottomBar();
                        return;
                    }
                }
                return;
        }
    }
}
