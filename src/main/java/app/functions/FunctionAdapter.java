package app.functions;

import kotlin.jvm.functions.Function1;

/**
 * As used by its caller (app.sessions3.SessionReplayController): adapts a one-argument function.
 * Kind 1 runs the wrapped function on each value for its effect and passes the value itself on
 * (Sequence.onEach), so a mapped sequence still yields the original items.
 */
public final class FunctionAdapter implements Function1 {
    public final int kind;
    public final Function1 function;

    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object invoke(Object value) {
        Object result = function.invoke(value);
        return kind == 1 ? value : result;
    }
}
