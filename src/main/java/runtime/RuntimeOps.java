package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/** Project class (not a Compose library class): Compose runtime state functions under shrunk names. */
public final class RuntimeOps {
    private RuntimeOps() {
    }

    /** flow.collectAsState() (the flow's current value first, then each new one). */
    public static MutableStateHolder collectAsState(StateFlow flow, Composer composer) {
        return new MutableStateHolder(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 8, 0));
    }

    /** mutableStateOf(value, policy). */
    public static MutableStateHolder mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return new MutableStateHolder(SnapshotStateKt.mutableStateOf(value, policy));
    }

    /** Updater.set(setter, value): see runtime.Updater. */
    public static void applyUpdate(Object setter, Object value, Composer composer) {
        Updater.set(setter, value, composer);
    }
}
