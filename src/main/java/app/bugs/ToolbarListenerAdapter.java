package app.bugs;

import app.discounts.ui.DiscountFeedFragment;
import app.navigation.LeftRightListener;

import com.torlarel.app.model.LeftRight;

/**
 * Header button listener of a feed screen's RTToolbarNew (kind 14: DiscountFeedFragment). The left
 * button on a secondary screen dismisses it; a header left/right item opens its route. Other kinds
 * only pass the dismiss on.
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
            ((DiscountFeedFragment) this.target).onDismiss();
        }
    }

    @Override
    public void onSelected(LeftRight side) {
        if (side != null && this.target instanceof DiscountFeedFragment) {
            ((DiscountFeedFragment) this.target).onRouteClick(side);
        }
    }
}
