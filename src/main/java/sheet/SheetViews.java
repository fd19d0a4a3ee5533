/*
 * Sheet state holding title and subtitle views, stored as given without null checks; both fields
 * stay reassignable.
 */
package sheet;

import android.widget.TextView;

/** A sheet's title and subtitle views. */
public class SheetViews extends SheetState {
    public TextView titleView;
    public TextView subtitleView;

    public SheetViews(TextView titleView, TextView subtitleView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
