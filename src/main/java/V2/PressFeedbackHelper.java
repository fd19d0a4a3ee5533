package V2;

import android.view.View;

/**
 * View helper (from its one caller, OfferDetailFragment): v(view)
 * takes the press feedback off the card of a compact offer item whose clicks are swallowed (the
 * offer detail screen shows the offer already). View foregrounds exist from API 23, as the caller
 * checks.
 */
public final class PressFeedbackHelper {
    private PressFeedbackHelper() {
    }

    public static void v(View view) {
        if (view != null) {
            view.setForeground(null);
            view.setClickable(false);
        }
    }
}
