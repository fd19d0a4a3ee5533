package app.tasks3;

import app.async.AsyncFunction;
import app.concurrent.CallbackFuture;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function used where a future transform is expected: kind 6 applies the function to the
 * input future's result and follows the future it returns (app.camera3.StateHolder's
 * requests-processed future).
 */
public final class FunctionAdapter implements AsyncFunction {
    public final int kind;
    public final Function1 function;

    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public CallbackFuture apply(Object obj) {
        return (CallbackFuture) function.invoke(obj);
    }
}
