package cards;

import android.widget.TextView;

/** A Card with its title and subtitle views (either may be absent). */
public class CardViews extends Card {
    public TextView titleView;
    public TextView subtitleView;

    public CardViews(TextView titleView, TextView subtitleView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
