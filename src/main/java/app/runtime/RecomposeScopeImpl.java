package app.runtime;

/**
 * Project class (not a Compose library class): the restart scope under the name of Compose's
 * RecomposeScopeImpl, as ComposeImageUtils reads endRestartGroup's result.
 */
public final class RecomposeScopeImpl extends ScopeUpdateScope {
    public RecomposeScopeImpl(androidx.compose.runtime.ScopeUpdateScope scope) {
        super(scope);
    }
}
