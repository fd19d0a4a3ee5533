/*
 * Zero-argument function bound to an ObserverWrapper that runs its migrateAndSync and returns
 * Unit, discarding that call's result.
 */
package app.lambda;

import kotlin.Unit;
import app.functions.NullaryFunction;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class MigrationSyncTask extends AdaptedFunctionReference implements NullaryFunction {
    @Override // app.functions.NullaryFunction
    public final Object invoke() {
        ((ObserverWrapper) this.receiver).migrateAndSync();
        return Unit.INSTANCE;
    }

    /**
     * Reorders arguments into the superclass order: arity, receiver, owner, name, signature,
     * flags.
     */
    public MigrationSyncTask(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(i, obj, cls, str, str2, i2);
    }
}
