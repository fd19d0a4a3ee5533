package x0;

/**
 * Project class (not a Compose library class): the recompose scope x0.p_2.r() (endRestartGroup)
 * returns, under its shrunk name; the restart lambda goes in field d (see runtime.ScopeUpdateScope).
 */
public final class k0_2 {
    public final runtime.ScopeUpdateScope scope;
    /** The restart lambda (Composer, changed) -> Unit. */
    public kotlin.jvm.functions.Function2 d;

    public k0_2(androidx.compose.runtime.ScopeUpdateScope realScope) {
        this.scope = new runtime.ScopeUpdateScope(realScope);
        this.scope.updateScope((composer, changed) -> {
            kotlin.jvm.functions.Function2 block = d;
            if (block != null) {
                block.invoke(composer, changed);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
