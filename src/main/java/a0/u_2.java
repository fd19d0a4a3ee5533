package a0;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

/** Project class (not a Compose library class): how the item screen's expandable sections appear (expand) and go (shrink). */
public final class u_2 {
    private u_2() {
    }

    public static EnterTransition a() {
        return visibility.Transitions.enter();
    }

    public static ExitTransition b() {
        return visibility.Transitions.exit();
    }
}
