package closures;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

/**
 * Calculations over an int state, chosen by kind. Kind 13: whether an option's quantity can still
 * be decreased (it is above zero), the derived state of the quantity stepper's minus button.
 */
public final class IntStateClosure implements Function0 {
    public final int kind;
    public final MutableIntState state;

    public IntStateClosure(int kind, MutableIntState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(state.getIntValue() > 0);
    }
}
