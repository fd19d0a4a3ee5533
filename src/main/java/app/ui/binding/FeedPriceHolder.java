/*
 * Binds a Prices model onto a row: the title text and color, the row background, and the first
 * entry of the model's types list as the price text. The constructor maps the layout's views,
 * stores itself on the root view and requests a rebind; executeBindings then reads prices and
 * writes to the views. dirtyFlags is shared between these under the object's lock, and only its
 * two low bits decide whether any view is updated.
 */
package app.ui.binding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlarel.app.feed.model.Prices;
import com.torlarel.app.feed.model.Types;

import java.util.List;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FeedPriceHolder extends FeedItemHolder {
    /**
     * Maps two view IDs to slots 3 and 4 of the array that mapBindings fills.
     */
    public static final SparseIntArray viewIds;
    
    /**
     * Starts with every bit set; the constructor replaces it with 2 before asking for the first
     * rebind.
     */
    public long dirtyFlags = -1L;
    
    public final ConstraintLayout container;
    
    static {
        (viewIds = new SparseIntArray()).put(2131362759, 3);
        FeedPriceHolder.viewIds.put(2131363022, 4);
    }
    
    public FeedPriceHolder(final View view) {
        this(view, mapBindings(view));
    }
    
    /**
     * Reads slot 0 as the container, 1 as the title, 2 as the price text and 4 as the price
     * container, so the super arguments must follow these slot numbers.
     */
    private FeedPriceHolder(final View view, final Object[] array) {
        super(view, (LinearLayout)array[4], (TextView)array[1], (TextView)array[2]);
        final LinearLayout linearLayout = (LinearLayout)array[3];
        (this.container = (ConstraintLayout)array[0]).setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.priceText.setTag((Object)null);
        // Stores this binding on the root view under a fixed tag key, so code holding the view can
        // fetch the binding with getTag and that key.
        view.setTag(2131362114, (Object)this);
        synchronized (this) {
            // Value 2 lies inside the 0x3 mask, so the first executeBindings writes every view
            // even if prices is never set.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    private static Object[] mapBindings(final View view) {
        // Five slots: two come from the IDs in viewIds and the rest from the layout's own mapping.
        final Object[] array = new Object[5];
        ViewDataBinding.mapBindings(view, array, FeedPriceHolder.viewIds, true);
        return array;
    }
    
    @Override
    public final void executeBindings() {
        long n;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a flag set while the views are
            // being written survives for the next pass.
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Prices prices = this.prices;
        String textColor = null;
        int color = 0;
        // The low two bits mark a pending rebind; 0x8 records that the first type has its own text color.
        final long changed = n & 0x3L;
        String text;
        int color2;
        int color3;
        String type2;
        int hasTextColor;
        int visibility;
        if (changed != 0L) {
            String textColor2;
            List<Types> types;
            String backgroundColor;
            if (prices != null) {
                textColor2 = prices.getTextColor();
                types = prices.getTypes();
                backgroundColor = prices.getBackgroundColor();
                text = prices.getTitle();
            }
            else {
                text = null;
                textColor2 = null;
                types = null;
                backgroundColor = null;
            }
            // Color.parseColor throws on null or a malformed string, so a missing color is not
            // parsed: the title keeps its own color and the background is left transparent.
            color2 = textColor2 != null ? Color.parseColor(textColor2) : ViewDataBinding.resolveColor(this.titleText);
            color3 = backgroundColor != null ? Color.parseColor(backgroundColor) : 0;
            Types item;
            if (types != null && !types.isEmpty()) {
                // Only the first type is shown; an empty list leaves it absent.
                item = types.get(0);
            }
            else {
                item = null;
            }
            if (item != null) {
                textColor = item.getTextColor();
                type2 = item.getType();
            }
            else {
                type2 = null;
            }
            // n2 drops to 0 when the first type has no type string, which later hides the price
            // text.
            int n2 = 1;
            if (textColor != null) {
                hasTextColor = 1;
            }
            else {
                hasTextColor = 0;
            }
            if (type2 == null) {
                n2 = 0;
            }
            if (changed != 0L) {
                if (hasTextColor != 0) {
                    n |= 0x8L;
                }
                else {
                    n |= 0x4L;
                }
            }
            if ((n & 0x3L) != 0x0L) {
                n |= n2 != 0 ? 0x20L : 0x10L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, a Prices whose types list is
            // empty yields item null, type2 null and n2 0, so the price text is removed from
            // layout and its text set to null.
            visibility = n2 != 0 ? 0 : 8;
        }
        else {
            text = null;
            type2 = null;
            color2 = 0;
            visibility = 0;
            color3 = 0;
            hasTextColor = 0;
        }
        // Parsed only when the first type had a text color, so a null value never reaches
        // Color.parseColor here; a malformed string still throws.
        final int typeColor = (n & 0x8L) != 0x0L ? Color.parseColor(textColor) : 0;
        final long changed2 = n & 0x3L;
        // Example: a first type with a type string and no text color gives hasTextColor 0 and bit
        // 0x4, so the price text keeps the color that resolveColor reads from it.
        if (changed2 != 0L) {
            color = hasTextColor != 0 ? typeColor : ViewDataBinding.resolveColor(this.priceText);
        }
        // All six view writes happen together and only when a low flag bit was set; when n & 0x3
        // is 0 the views keep what they show.
        if (changed2 != 0L) {
            this.container.setBackground(new ColorDrawable(color3));
            TextViewBindingAdapter.setText(this.titleText, text);
            this.titleText.setTextColor(color2);
            this.priceText.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.priceText, type2);
            this.priceText.setTextColor(color);
        }
    }
    
    /**
     * True from construction until executeBindings has cleared the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
