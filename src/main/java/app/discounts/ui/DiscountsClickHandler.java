package app.discounts.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.Screen;
import com.torlarel.app.activity.NavigationBaseActivity;

/**
 * Taps in the discount feed's header. Kind 0 (the header image) opens the store directory; kind 2
 * (the store location text) opens the store picker.
 */
public final class DiscountsClickHandler implements View.OnClickListener {
    public final DiscountFeedFragment fragment;
    public final int kind;

    public DiscountsClickHandler(DiscountFeedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        if (!(activity instanceof NavigationBaseActivity)) {
            return;
        }
        ((NavigationBaseActivity) activity).openScreen(this.kind == 2 ? Screen.STORE_MODAL : Screen.STORE_DIRECTORY);
    }
}
