package x0;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * An int snapshot state (from app.chat.sync.LambdaDispatcher
 * kind 18): j() reads, k(value) writes, both through a real Compose MutableIntState.
 */
public final class IntStateHolder {
    public final MutableIntState state;

    public IntStateHolder(int initial) {
        this.state = SnapshotIntStateKt.mutableIntStateOf(initial);
    }

    public int j() {
        return state.getIntValue();
    }

    public void k(int value) {
        state.setIntValue(value);
    }
}
