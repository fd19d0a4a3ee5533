/*
 * Holds a thumbnail item's root and up to three child views, with variant telling getRoot both
 * which field holds the root and which class to cast it to.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ThumbnailItemBinding implements ViewBinding {
    public final int variant;
    public final View titleView;
    public final Object subtitleView;
    public final View iconView;
    public final View container;

    /**
     * The root is stored in titleView; passing 9 here would make getRoot return container instead.
     */
    public ThumbnailItemBinding(ViewGroup root,
                                Object subtitleView,
                                View iconView,
                                View container, int variant) {
        this.variant = variant;
        this.titleView = root;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0: return (LinearLayout) titleView;
            case 1: return (SwipeRefreshLayout) titleView;
            case 2: return (ConstraintLayout) titleView;
            case 3: return (ConstraintLayout) titleView;
            case 4: return (LinearLayout) titleView;
            case 5: return (RelativeLayout) titleView;
            case 6: return (LinearLayout) titleView;
            case 7: return (LinearLayout) titleView;
            case 8: return (ConstraintLayout) titleView;
            // Only variant 9 keeps its root in container, because its constructor fills titleView
            // with the card title.
            case 9: return (FrameLayout) container;
            case 10: return (ConstraintLayout) titleView;

            default: return (ConstraintLayout) titleView;
        }
    }

    /**
     * Variant 9: the FrameLayout root goes to container, the two TextViews to titleView and
     * subtitleView, and the image to iconView.
     */
    public ThumbnailItemBinding(FrameLayout container, TextView cardTitle, TextView cardDate, ImageView image) {
        this.variant = 9;

        this.container = container;
        this.titleView = cardTitle;
        this.subtitleView = cardDate;
        this.iconView = image;
    }
}
