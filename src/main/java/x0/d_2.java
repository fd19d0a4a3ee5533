package x0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import runtime.MutableStateHolder;
import runtime.Updater;

/** Project class (not a Compose library class): Compose runtime functions under OrderItemScreens' shrunk names. */
public final class d_2 {
    private d_2() {
    }

    /** Updater.set(setter, value). */
    public static void Q(Object setter, Object value, Composer composer) {
        Updater.set(setter, value, composer);
    }

    /** mutableStateOf(value, policy). */
    public static MutableStateHolder J(Object value, SnapshotMutationPolicy policy) {
        return new MutableStateHolder(SnapshotStateKt.mutableStateOf(value, policy));
    }

    /** mutableIntStateOf(value). */
    public static MutableIntState I(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** derivedStateOf(calculation). */
    public static State B(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** updateChangedFlags(flags): a restarted call's changed flags as the restart passes them on. */
    public static int T(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
