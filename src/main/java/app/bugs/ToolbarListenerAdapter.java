package app.bugs;

import app.discounts.ui.DiscountFeedFragment;
import app.navigation.LeftRightListener;

import com.torlarel.app.model.LeftRight;

/**
 * Header button listener of a feed screen's RTToolbarNew (kind 14: DiscountFeedFragment). The left
 * button on a secondary screen goes to the activity's back-press dispatcher, closing the screen as
 * the device's Back does; a header left/right item opens its route.
 */
public final class ToolbarListenerAdapter implements LeftRightListener {
    public final int kind;
    public final Object target;

    public ToolbarListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss() {
        if (this.target instanceof DiscountFeedFragment) {
            ((DiscountFeedFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onSelected(LeftRight side) {
        if (side != null && this.target instanceof DiscountFeedFragment) {
            ((DiscountFeedFragment) this.target).onRouteClick(side);
        }
    }
}
