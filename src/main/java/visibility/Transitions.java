package visibility;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import app.composebridge.OrderValues;

/** Project class (not a Compose library class): how the order screens' expandable sections appear (expand) and go (shrink). */
public final class Transitions {
    private Transitions() {
    }

    public static EnterTransition enter() {
        return OrderValues.expandVertically();
    }

    public static ExitTransition exit() {
        return OrderValues.shrinkVertically();
    }
}
