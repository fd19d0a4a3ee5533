/*
 * Wraps several list-item layouts behind one ViewBinding. Each factory method either inflates a
 * layout or checks an existing view, then records the root, a second view and a variant number.
 * getRoot later casts the root according to that variant, so the factory that built an instance
 * fixes which cast is valid. The bind methods throw NullPointerException naming the resource of
 * the first required child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torlarel.app.listItem.DiscountCompactItem;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.listItem.FuelRewardItem;
import com.torlarel.app.listItem.LevelItem;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DiscountItemBinding2 implements ViewBinding {
    // Selects which view type the root is returned as.
    public final int variant;
    /**
     * The outermost view; getRoot returns it cast to the type chosen by variant.
     */
    public final View itemRoot;
    /**
     * A second view from the same layout. For bind and inflatePlain it is the root itself, for
     * bindCompact the found TextView, and for inflateWithList the found LinearLayout.
     */
    public final View secondaryRoot;
    
    public DiscountItemBinding2(final View itemRoot, final View secondaryRoot, final int variant) {
        this.variant = variant;
        this.itemRoot = itemRoot;
        this.secondaryRoot = secondaryRoot;
    }

    /**
     * Checks six children of an existing view in a fixed order and, if all are present, wraps the
     * view as variant 0. The view must be a DiscountCompactItem, otherwise the cast throws
     * ClassCastException once the first child is found.
     */
    public static DiscountItemBinding2 bind(final View view) {
        // n ends up holding the ID of the check that failed. It starts at the first ID, so a
        // missing first child leaves it unchanged for the message.
        int n = 2131362041;
        if (ViewBindings.findChildViewById(view, 2131362041) != null) {
            final DiscountCompactItem item = (DiscountCompactItem) view;
            if (ViewBindings.findChildViewById(view, 2131362331) != null) {
                if (ViewBindings.findChildViewById(view, 2131362522) != null) {
                    if (ViewBindings.findChildViewById(view, 2131363235) != null) {
                        final View statusView = ViewBindings.findChildViewById(view, 2131363273);
                        if (statusView != null) {
                            // The status child is handed to ListBinding.bindTags before the
                            // remaining checks run.
                            ListBinding.bindTags(statusView);
                            if (ViewBindings.findChildViewById(view, 2131363345) != null) {
                                if (ViewBindings.findChildViewById(view, 2131363508) != null) {
                                    return new DiscountItemBinding2(item, item, 0);
                                }
                                n = 2131363508;
                            }
                            else {
                                n = 2131363345;
                            }
                        }
                        else {
                            n = 2131363273;
                        }
                    }
                    else {
                        n = 2131363235;
                    }
                }
                else {
                    n = 2131362522;
                }
            }
            else {
                n = 2131362331;
            }
        }
        // Reached only when a check fails; the resource name of n is looked up so the message
        // names the missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    /**
     * Wraps a CardView as variant 7 and stores its required TextView child as the second view.
     */
    public static DiscountItemBinding2 bindCompact(final View view) {
        final TextView viewById = ViewBindings.findChildViewById(view, 2131363221);
        if (viewById != null) {
            return new DiscountItemBinding2((CardView) view, viewById, 7);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363221)));
    }
    
    public static DiscountItemBinding2 inflateWithList(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Inflated without attaching to viewGroup, so attaching is left to the caller; the root
        // must be a FrameLayout for the cast to hold.
        final View inflate = layoutInflater.inflate(2131558695, viewGroup, false);
        final LinearLayout viewById = ViewBindings.findChildViewById(inflate, 2131362313);
        if (viewById != null) {
            return new DiscountItemBinding2((FrameLayout) inflate, viewById, 4);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362313)));
    }
    
    /**
     * The root is the only view used, and it fills both slots as variant 5.
     */
    public static DiscountItemBinding2 inflatePlain(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(2131558696, viewGroup, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        final LinearLayout linearLayout = (LinearLayout) inflate;
        return new DiscountItemBinding2(linearLayout, linearLayout, 5);
    }


    /**
     * Variants 0, 4, 5 and 7 come from this class's factories; the others arrive only through the
     * constructor. A variant whose cast does not match the stored root throws ClassCastException,
     * and any value outside 0 to 9 falls to the LinearLayout cast.
     */
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (DiscountCompactItem) itemRoot;
            case 1:
                return (EmptyItem) itemRoot;
            case 2:
                return (FuelRewardItem) itemRoot;
            case 3:
                return (LevelItem) itemRoot;
            case 4:
                return (FrameLayout) itemRoot;
            case 5:
                return (LinearLayout) itemRoot;
            case 6:
                return itemRoot;
            case 7:
                return (CardView) itemRoot;
            case 8:
                return (LinearLayout) itemRoot;
            case 9:
                return (FrameLayout) itemRoot;
            default:
                return (LinearLayout) itemRoot;
        }
    }
}
