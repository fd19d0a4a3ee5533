package app.bridge;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.binding.CardBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sizes the bottom sheet from the measured height of the fragment's root
 * layout; posted so that the layout has been measured when it runs.
 */
public final class PeekHeightRunnable implements Runnable {

    public final BottomSheetBehavior behavior;
    public final StoreMapFragment fragment;
    public final double peekRatio;

    public PeekHeightRunnable(BottomSheetBehavior behavior, StoreMapFragment fragment, double peekRatio) {
        this.behavior = behavior;
        this.fragment = fragment;
        this.peekRatio = peekRatio;
    }

    @Override
    public void run() {
        BottomSheetBehavior b = behavior;
        Intrinsics.checkNotNullParameter(b, "$bottomSheetBehavior");
        StoreMapFragment f = fragment;
        Intrinsics.checkNotNullParameter(f, "this$0");
        CardBinding binding = f.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The root height in pixels is multiplied by 0.8, so a 2000 px root gives 1600. This has
        // to run after layout, because getHeight() is 0 before the view is measured.
        // The sheet may cover at most 80% of the screen (material 1.4 has no maxHeight, so the
        // expanded state stops at 20% from the top instead).
        int rootHeight = ((CoordinatorLayout) binding.root).getHeight();
        b.setFitToContents(false);
        b.setExpandedOffset(rootHeight - (int) (rootHeight * 0.8));
        CardBinding binding2 = f.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same height is scaled by peekRatio and the cast truncates toward zero. A 2000 px
        // root at a ratio of 0.35 gives 700.
        b.setPeekHeight((int) (((CoordinatorLayout) binding2.root).getHeight() * this.peekRatio));
    }
}
