/*
 * Base for bindings that show a title, a subtitle and a detail text view. The constructor stores
 * them in that order for subclasses such as PriceTableBinding to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class ThreeTextBinding extends androidx.databinding.ViewDataBinding {
    public final TextView detailText;
    public final TextView subtitleText;
    public final TextView titleText;
    public ThreeTextBinding(View view, TextView titleView, TextView subtitleView, TextView detailView) {
        super(view);
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        this.detailText = detailView;
    }
}
