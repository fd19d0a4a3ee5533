/*
 * Bottom-sheet callback that, whenever the sheet comes to rest, shows or hides a hint depending on
 * whether the sheet's content can still scroll down. The kind given at construction decides which
 * fragment type target is cast to and which binding views are read. Slide offsets are ignored.
 */
package sheets;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torlarel.app.fragment.StoreDetailFragment;
import com.torlarel.app.fragment.StoreMapFragment;

import app.ui.binding.DetailBinding;

/**
 * Bottom-sheet callback of the store screens; kind picks the screen. When the sheet settles, the
 * "scroll for more" hint is shown only if the sheet's content can still scroll down. Kind 1 is
 * the store detail screen; kind 2 the store map.
 */
public final class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final Object target;

    public SheetStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Dragging and settling are passing states; acting only on resting states keeps the hint
        // from flickering while the sheet moves.
        if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) {
            return;
        }
        switch (kind) {
            case 1: {
                StoreDetailFragment fragment = (StoreDetailFragment) target;
                NestedScrollView content = (NestedScrollView) ((DetailBinding) fragment.binding.secondaryContent).contentView;
                // A hidden sheet never shows the hint. Otherwise canScrollVertically(1) reports
                // whether content remains below, so it turns false once the content is scrolled to
                // the bottom.
                boolean canScroll = newState != BottomSheetBehavior.STATE_HIDDEN && content.canScrollVertically(1);
                fragment.binding.titleText.setVisibility(canScroll ? View.VISIBLE : View.GONE);
                return;
            }
            // Any kind other than 1 casts target to the map fragment, so a target of another type
            // throws ClassCastException here.
            default: {
                StoreMapFragment fragment = (StoreMapFragment) target;
                NestedScrollView content = (NestedScrollView) fragment.binding.header.contentView;
                boolean canScroll = newState != BottomSheetBehavior.STATE_HIDDEN && content.canScrollVertically(1);
                fragment.binding.titleText.setVisibility(canScroll ? View.VISIBLE : View.GONE);
                fragment.binding.header.statusView.setVisibility(canScroll ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
