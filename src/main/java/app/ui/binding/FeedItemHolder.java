/*
 * Abstract base for a price row binding, keeping a price container, a title and a price text plus
 * the Prices model that FeedPriceHolder.executeBindings reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlarel.app.feed.model.Prices;

import androidx.databinding.ViewDataBinding;

public abstract class FeedItemHolder extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayout priceContainer;
    public final TextView titleText;
    public final TextView priceText;
    /**
     * Read by executeBindings on each pass; null is treated as a model with no values.
     */
    public Prices prices;

    static {
        DEFAULT_VALUE = 0;
    }

    public FeedItemHolder(final View view, final LinearLayout priceContainer, final TextView titleText, final TextView priceText) {
        super(view);
        this.priceContainer = priceContainer;
        this.titleText = titleText;
        this.priceText = priceText;
    }
}
