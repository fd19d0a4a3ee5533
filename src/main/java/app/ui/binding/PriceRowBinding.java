/*
 * Inflates a row layout, checks four required children and keeps the icon, title and price views
 * along with the LinearLayout root. The five-argument constructor takes the variant from the
 * caller, while the four-argument one used by inflate fixes it at 2.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PriceRowBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout root;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView priceText;

    /**
     * Parameter order here puts the title before the icon, the reverse of the four-argument
     * constructor.
     */
    public PriceRowBinding(LinearLayout root, TextView titleText, ImageView iconImage, TextView priceText, int variant) {
        this.variant = variant;
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.priceText = priceText;
    }
    
    /**
     * Inflated without attaching to viewGroup. n is set to each ID before its lookup, so the
     * thrown message names the first missing child.
     */
    public static PriceRowBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(2131558702, viewGroup, false);
        int n = 2131362493;
        final ImageView imageView = ViewBindings.findChildViewById(inflate, 2131362493);
        if (imageView != null) {
            n = 2131362728;
            final TextView textView = ViewBindings.findChildViewById(inflate, 2131362728);
            if (textView != null) {
                n = 2131363235;
                final TextView textView2 = ViewBindings.findChildViewById(inflate, 2131363235);
                if (textView2 != null) {
                    final LinearLayout linearLayout = (LinearLayout)inflate;
                    // This child is required but not stored in any field.
                    if (ViewBindings.findChildViewById(inflate, 2131363281) != null) {
                        return new PriceRowBinding(linearLayout, imageView, textView, textView2);
                    }
                    n = 2131363281;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }


    @Override
    public final View getRoot() {
        // Every variant returns the same LinearLayout root.
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

    /**
     * Used by inflate; the variant is fixed at 2.
     */
    public PriceRowBinding(LinearLayout root, ImageView iconImage, TextView titleText, TextView priceText) {
        this.variant = 2;
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.priceText = priceText;
    }
}
