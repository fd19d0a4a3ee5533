/*
 * Wraps a stats item view as a ViewBinding whose root type depends on a variant number. bind
 * checks four children of an existing RewardStatsItem and yields variant 2, while the
 * five-argument constructor yields variant 0 around a FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.listItem.RewardStatsItem;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class StatsItemBinding implements ViewBinding {
    // Selects which view type the root is returned as.
    public final int variant;
    /**
     * Typed as ViewGroup; getRoot narrows it according to variant.
     */
    public final ViewGroup root;
    
    public StatsItemBinding(final ViewGroup root, final int variant) {
        this.variant = variant;
        this.root = root;
    }

    /**
     * Only the FrameLayout is stored; the image and text arguments are not kept in any field.
     */
    public StatsItemBinding(FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 0;
        this.root = frameLayout;
    }


    /**
     * The four children must exist but none is stored. n tracks the ID under check for the error
     * message, and the view must be a RewardStatsItem or the cast throws ClassCastException.
     */
    public static StatsItemBinding bind(final View view) {
        int n = 2131361925;
        if (ViewBindings.findChildViewById(view, 2131361925) != null) {
            n = 2131361978;
            if (ViewBindings.findChildViewById(view, 2131361978) != null) {
                n = 2131362819;
                if (ViewBindings.findChildViewById(view, 2131362819) != null) {
                    n = 2131363065;
                    if (ViewBindings.findChildViewById(view, 2131363065) != null) {
                        return new StatsItemBinding((RewardStatsItem)view, 2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
    
    @Override
    public final View getRoot() {
        // Variant 1 comes only through the two-argument constructor. Any value other than 0 or 1
        // is cast to RewardStatsItem, so such a variant over a plain FrameLayout throws
        // ClassCastException.
        switch (variant) {
            case 0:
                return (FrameLayout) root;
            case 1:
                return (HorizontalSliderItem) root;
            default:
                return (RewardStatsItem) root;
        }
    }
}
