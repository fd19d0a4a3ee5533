package runtime;

import java.util.Collections;
import java.util.Set;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The state a recomposer shares between its threads, changed under stateLock: the job running
 * it, its state, the continuation waiting for work and why it closed.
 */
public final class RecomposerCore {
    public static final MutableStateFlow<Set<RecomposerCore>> runningRecomposers =
            StateFlowKt.MutableStateFlow(Collections.<RecomposerCore>emptySet());

    public final Object stateLock = new Object();
    public Job runnerJob;
    public final MutableStateFlow<RecomposerState> stateFlow = StateFlowKt.MutableStateFlow(RecomposerState.Inactive);
    public Object pendingContinuation;
    public Throwable closeCause;
}
