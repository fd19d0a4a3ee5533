package runtime;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import helpers.Boxed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Project class (not a Compose library class): a Compose State or MutableState under the shrunk
 * name the ordering screens use. Reads and writes go to the wrapped snapshot state, so Compose
 * tracks them as usual; writing a read-only State (collectAsState) is an error.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MutableStateHolder implements MutableState, ReadableState, Boxed, x0.d0_2 {
    public final State state;

    public MutableStateHolder(State state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        if (!(state instanceof MutableState)) {
            throw new UnsupportedOperationException("read-only state");
        }
        ((MutableState) state).setValue(value);
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public Function1 component2() {
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }

    @Override
    public Object real() {
        return state;
    }
}
