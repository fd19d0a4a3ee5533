/*
 * Abstract data-binding holder for a card with a badge container, two columns and three text
 * views; subclasses supply bindPrices, which receives the Prices model for the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlarel.app.feed.model.Prices;

import androidx.databinding.ViewDataBinding;

public abstract class FeedCardHolder extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout badgeContainer;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    /**
     * Plain public field, so assigning it directly does not by itself mark anything for rebinding.
     */
    public Prices prices;

    static {
        DEFAULT_VALUE = 0;
    }

    public FeedCardHolder(
            final View view,
            final FrameLayout badgeContainer,
            final LinearLayout leftColumn,
            final LinearLayout rightColumn,
            final TextView titleText,
            final TextView subtitleText,
            final TextView valueText) {
        // The root view goes to ViewDataBinding, and the child views are stored as given without
        // null checks.
        super(view);
        this.badgeContainer = badgeContainer;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public abstract void bindPrices(final Prices prices);

}
