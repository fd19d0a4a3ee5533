/*
 * Reacts to scroll changes on three screens, chosen by kind, and casts target to the matching
 * type. On the store detail and store map screens it shows hint views only while the content can
 * still scroll down. On the map screen it also slides the bottom text panel. For a web content
 * holder it returns the web view to its top-left corner.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;

import app.ui.binding.DetailBinding;
import app.ui.binding.MapBinding;
import app.discounts.feed.WebViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollBottomListener implements View.OnScrollChangeListener {
    /**
     * 0 expects a StoreDetailFragment, 1 a StoreMapFragment and any other value a WebViewHolder. A
     * mismatched target throws ClassCastException on the first scroll.
     */
    public final int kind;
    public final Object target;

    public ScrollBottomListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (kind) {
            case 0:
                {
                    StoreDetailFragment storeDetailFragment = (StoreDetailFragment) target;
                    Intrinsics.checkNotNullParameter(storeDetailFragment, "this$0");
                    MapBinding mapBinding = storeDetailFragment.binding;
                    // The binding is read again and checked before each use; a null binding throws
                    // an uninitialized-property exception.
                    if (mapBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View scrollBottomText = (TextView) mapBinding.titleText;
                    Intrinsics.checkNotNullExpressionValue(scrollBottomText, "scrollBottomText");
                    MapBinding mapBinding1 = storeDetailFragment.binding;
                    if (mapBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // canScrollVertically(1) asks about scrolling down, so it turns false once the
                    // content reaches its bottom, and the hint is then hidden.
                    boolean canScrollVertically = ((NestedScrollView) ((DetailBinding) mapBinding1.secondaryContent).contentView).canScrollVertically(1);
                    int gone = View.GONE;
                    scrollBottomText.setVisibility(canScrollVertically ? View.VISIBLE : View.GONE);
                    MapBinding mapBinding2 = storeDetailFragment.binding;
                    if (mapBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view3 = ((DetailBinding) mapBinding2.secondaryContent).statusView;
                    Intrinsics.checkNotNullExpressionValue(view3, "view3");
                    MapBinding mapBinding3 = storeDetailFragment.binding;
                    if (mapBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The status view follows the same rule as the text above, recomputed from the
                    // scroll view.
                    view3.setVisibility(((NestedScrollView) ((DetailBinding) mapBinding3.secondaryContent).contentView).canScrollVertically(1) ? View.VISIBLE : gone);
                    return;
                }
            case 1:
                {
                    StoreMapFragment storeMapFragment = (StoreMapFragment) target;
                    // This branch reads the binding without a null check.
                    boolean canScrollVertically = ((NestedScrollView) storeMapFragment.binding.header.contentView).canScrollVertically(1);
                    storeMapFragment.binding.header.statusView.setVisibility(canScrollVertically ? View.VISIBLE : View.GONE);
                    // Slide the bottom panel out of the way once the content is scrolled to the end
                    if (!canScrollVertically) {
                        // At the bottom the panel moves 64 dp down; otherwise it sits 16 dp up.
                        // Both moves take 300 ms, and because translationY is absolute, repeated
                        // events keep the same position.
                        storeMapFragment.binding.titleText.animate().translationY(HorizontalSliderItem.dpToPx(storeMapFragment.requireContext(), 64)).setDuration(300L).start();
                    } else {
                        storeMapFragment.binding.titleText.animate().translationY(-HorizontalSliderItem.dpToPx(storeMapFragment.requireContext(), 16)).setDuration(300L).start();
                    }
                    return;
                }
            default:
                {
                    WebViewHolder webContentDialog = (WebViewHolder) target;
                    // Any scroll change reported for the observed view resets the web view to the
                    // origin.
                    Intrinsics.checkNotNullParameter(webContentDialog, "this$0");
                    ((WebView) webContentDialog.binding.secondaryRoot).scrollTo(0, 0);
                    return;
                }
        }
    }
}
