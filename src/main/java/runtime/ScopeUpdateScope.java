package runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Project class (not a Compose library class): the recompose scope returned by
 * ComposerImpl.endRestartGroup(), wrapping the real androidx.compose.runtime.ScopeUpdateScope.
 * The shrunk screens store their restart lambda in the public field `block` instead of calling
 * updateScope; this wrapper registers with the real scope a block that runs whatever `block`
 * holds when Compose restarts the scope.
 */
public class ScopeUpdateScope implements androidx.compose.runtime.ScopeUpdateScope {
    public final androidx.compose.runtime.ScopeUpdateScope scope;
    /** The restart lambda (Composer, changed) -> Unit; set by the caller right after creation. */
    public Function2 block;
    /** Same role as block (some screens use this name); block wins when both are set. */
    public Function2 updateScope;

    public ScopeUpdateScope(androidx.compose.runtime.ScopeUpdateScope scope) {
        this.scope = scope;
        scope.updateScope(this::restart);
    }

    private Unit restart(androidx.compose.runtime.Composer composer, Integer changed) {
        Function2 current = block != null ? block : updateScope;
        if (current != null) {
            current.invoke(composer, changed);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> block) {
        this.block = block;
    }
}
