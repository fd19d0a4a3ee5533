package app.clips.ui2;

import app.clips.ui.ClipsUiState;
import app.functions.NullaryFunction;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback of the clips screens, by kind: 1 forwards the call to the wrapped
 * callback (the share button), 2 gives the number of clips in the captured state (the pager's
 * page count).
 */
public final class ForwardingLambda implements NullaryFunction {
    public final int kind;
    public final Object target;

    public ForwardingLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return ((Function0) this.target).invoke();
            default:
                return Integer.valueOf(((ClipsUiState) this.target).clips.size());
        }
    }
}
