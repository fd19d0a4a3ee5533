/*
 * Adapts a one-argument Kotlin callback by kind: kind 0 calls it with true whatever it receives,
 * and any other kind passes the argument through; both return Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {

    public final int kind;
    public final Function1 callback;

    public CallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                // Notifies the GPS listener with true.
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                // Passes the changed text value on.
                this.callback.invoke(p1);
                return Unit.INSTANCE;
            }
        }
    }
}
