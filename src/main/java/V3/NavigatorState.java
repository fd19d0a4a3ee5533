package V3;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A navigator's view of the navigation state (the NavigatorState of navigation
 * >= 2.4, which is not on the class path): f.a is the state flow of the back-stack entries whose
 * transitions are still in progress; b(entry) marks an entry's transition complete (removes it).
 */
public class NavigatorState {

    /** Read-only view over the transitions-in-progress flow; a is the flow itself. */
    public static final class ReadonlyFlow {
        public final StateFlow a;

        public ReadonlyFlow(StateFlow a) {
            this.a = a;
        }
    }

    private final MutableStateFlow transitionsInProgress = StateFlowKt.MutableStateFlow(Collections.emptySet());

    public final ReadonlyFlow f = new ReadonlyFlow(transitionsInProgress);

    /** Adds the entry to the transitions in progress. */
    public void a(NavBackStackEntry entry) {
        Set next = new LinkedHashSet((Set) transitionsInProgress.getValue());
        next.add(entry);
        transitionsInProgress.setValue(next);
    }

    /** markTransitionComplete: the entry's transition is over, so it leaves the in-progress set. */
    public void b(NavBackStackEntry entry) {
        Set next = new LinkedHashSet((Set) transitionsInProgress.getValue());
        next.remove(entry);
        transitionsInProgress.setValue(next);
    }
}
